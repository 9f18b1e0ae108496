// Stand-in for AndroidX DataStore: the data flow and the suspending update.
package store

import flow.ValueFlow

interface PreferenceStore {
    fun getData(): ValueFlow

    suspend fun runSuspend(p: suspend (Any?) -> Any?): Any?
}
