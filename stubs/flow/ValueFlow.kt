// Stand-in for kotlinx.coroutines Flow and FlowCollector (names as the app calls them).
package flow

interface ValueCollector {
    suspend fun emit(value: Any?)
}

interface ValueFlow {
    suspend fun collect(collector: ValueCollector)
}
