/*
 * With a positive count, emits START. Otherwise waits timer.a, emits STOP and waits expiry if
 * expiry is positive, then emits STOP_AND_RESET_REPLAY_CACHE.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay

class TimerRunner(private val timer: SimpleTimer) {
    suspend operator fun invoke(collector: FlowCollector<OrderSignal?>, count: Int) {
        val expiry = timer.b
        if (count > 0) {
            collector.o(OrderSignal.START)
        } else {
            delay(timer.a)
            if (expiry > 0) {
                collector.o(OrderSignal.STOP)
                delay(expiry)
            }
            collector.o(OrderSignal.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
