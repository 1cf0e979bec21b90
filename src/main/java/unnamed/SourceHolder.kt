package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Status of a pull-to-refresh area. */
object IdleStatus
object PullingStatus
object LoadingStatus
object DoneStatus

/** The scope a pull-to-refresh area starts its refresh and settling in. */
class ClockHolder(val scope: CoroutineScope)

/**
 * State of a pull-to-refresh area: how far it is pulled (px), its status, whether a refresh is busy
 * (busyState) and what runs one.
 */
class SourceHolder(val threshold: Float, private val onRefresh: () -> Unit) {
    class Distance {
        internal val state = MutableValue(0f)
        fun current(): Float = state.value as Float
    }

    val offset = Distance()
    val busyState = MutableValue(false)
    var innerDelegate: InnerScrollDelegate? = null
    var enabled = true
    private var status: Any = IdleStatus
    private var settling = false

    fun state(): Any = status

    fun isLocked(): Boolean = !enabled

    fun setSettling(value: Boolean) {
        settling = value
    }

    fun isSettled(): Boolean = !settling && offset.current() == 0f

    /** Pulls by [delta] px (negative: back), never below 0; returns the part used. */
    fun pullBy(delta: Float): Float {
        val before = offset.current()
        val after = Math.max(0f, before + delta)
        offset.state.value = after
        if (status == IdleStatus || status == PullingStatus) status = if (after > 0f) PullingStatus else IdleStatus
        return after - before
    }

    suspend fun animateTo(target: Float) {
        offset.state.value = target
    }

    /** Starts the refresh: loading until [finish]. */
    fun refresh(clock: ClockHolder) {
        status = LoadingStatus
        busyState.value = true
        onRefresh()
        clock.scope.launch { animateTo(threshold) }
    }

    fun finish() {
        status = DoneStatus
        busyState.value = false
        reset()
    }

    fun reset() {
        offset.state.value = 0f
        status = IdleStatus
    }
}
