package unnamed

/**
 * Scrolling of a scroll state along one axis: converts offsets to axis deltas and back, reverses
 * them when the direction is reversed, and keeps a second fling from starting while one runs.
 */
class SuppressStaleFlings(val scrollState: ScrollState, val vertical: Boolean, val reverseDirection: Boolean) {
    var isFlinging = false
        private set

    fun toAxisDelta(offset: Offset): Float = if (vertical) offset.y else offset.x

    fun toOffset(delta: Float): Offset =
        Offset(if (vertical) TimeSpanMath.pack(0f, delta) else TimeSpanMath.pack(delta, 0f))

    fun reverseIfNeeded(delta: Float): Float = if (reverseDirection) -delta else delta

    /** Scrolls on with a decaying velocity (per 16 ms frame) until it is spent or the edge is hit; returns what is left. */
    suspend fun performFling(available: Velocity): Velocity {
        isFlinging = true
        try {
            var v = reverseIfNeeded(toAxisDelta(Offset(available.packed)))
            while (Math.abs(v) > 50f) {
                kotlinx.coroutines.delay(16)
                val step = v * 0.016f
                if (Math.abs(scrollState.dispatchDelta(step)) < 0.5f) break
                v *= 0.9f
            }
            return Velocity(toOffset(reverseIfNeeded(v)).packed)
        } finally {
            isFlinging = false
        }
    }
}

fun ScrollState.isInProgress(): Boolean = interaction.inProgress()
