@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Kind 0: keeps the status line of [code] on screen for [VISIBLE_MILLIS], then removes it from
 * [statusFlow] (as a new map) and forgets its job, unless a newer job has replaced it.
 */
class ErrorStatusReporterBlock(
    private val code: Int,
    private val statusByCode: MutableMap<Int, Job?>,
    private val statusFlow: ValueHolder<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(VISIBLE_MILLIS)
        val map = statusFlow.value as Map<Int, Any?>
        if (map.containsKey(code)) {
            statusFlow.value = LinkedHashMap(map).apply { remove(code) }
        }
        if (statusByCode[code] === scope.coroutineContext[Job]) {
            statusByCode.remove(code)
        }
    }

    companion object {
        const val VISIBLE_MILLIS = 5000L
    }
}
