package unnamed

import kotlinx.coroutines.delay

/**
 * An animatable float: [value] is observable state; [animateTo] moves it to a target over
 * [durationMillis] on a fast-out-slow-in curve, stopping early once within [visibilityThreshold].
 */
class OffsetAnimation(initial: Float, val visibilityThreshold: Float = 0.01f) : AnimatableFloat {
    private val state = MutableFloatValue(initial)

    /** The target of the running (or last) animation. */
    var targetValue: Float = initial
        private set

    val value: Float
        get() = state.floatValue

    fun snapTo(target: Float) {
        targetValue = target
        state.floatValue = target
    }

    suspend fun animateTo(target: Float, durationMillis: Long = 150L) {
        val start = state.floatValue
        targetValue = target
        if (start == target) return
        val frames = (durationMillis / FRAME_MILLIS).coerceAtLeast(1L)
        for (frame in 1..frames) {
            delay(FRAME_MILLIS)
            if (targetValue != target) return
            val fraction = EASING.bounce(frame.toFloat() / frames)
            val next = start + (target - start) * fraction
            state.floatValue = if (Math.abs(target - next) < visibilityThreshold) target else next
        }
        state.floatValue = target
    }

    private companion object {
        const val FRAME_MILLIS = 16L
        val EASING = CubicEasing(0.4f, 0.0f, 0.2f, 1.0f)
    }
}
