// Stand-in for kotlinx.coroutines SafeCollector: hands each value on to the wrapped collector.
package collector

import flow.ValueCollector
import kotlin.coroutines.CoroutineContext

class CheckedCollector(val collector: ValueCollector, val context: CoroutineContext) : ValueCollector by collector {
    fun release() {}
}
