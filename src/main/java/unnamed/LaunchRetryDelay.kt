package unnamed

import kotlinx.coroutines.flow.FlowCollector

import dev.qcom.bandmenu.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * The wait before the next daemon launch attempt: counts [delayCounter] down in seconds
 * (2 s per attempt made), records the next attempt number, and unless the daemon came up in
 * the meantime hands that number to [launchStatus], whose collector runs the next step.
 */
class LaunchRetryDelay(
    @JvmField val attempt: Int,
    @JvmField val launchStatus: FlowCollector<Any?>,
    @JvmField val launchState: MutableState<Any?>,
    @JvmField val activity: MainActivity,
    @JvmField val daemonState: MutableState<Any?>,
    @JvmField val attemptCounter: MutableIntValue,
    @JvmField val delayCounter: MutableIntValue,
    @JvmField val retryState: MutableState<Any?>,
    @JvmField val errorState: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        attemptCounter.set(attempt + 1)
        var seconds = 2 * (attempt + 1)
        while (seconds > 0) {
            delayCounter.set(seconds)
            delay(1000L)
            seconds--
        }
        delayCounter.set(0)
        if (daemonState.getValue() == true) {
            retryState.setValue(false)
            return
        }
        launchStatus.emit(attempt + 1)
    }
}
