/*
 * Adapts a refresh-style source to scroll and fling callbacks, deciding from the source's state
 * how much of each delta or velocity it claims. Idle sources, and any state other than loading or
 * done, pass scroll deltas to an inner delegate; loading and done return deltas unchanged. Nested
 * flings may settle the offset back to zero before returning.
 */
package unnamed

class TimeSourceAdapter(
    val source: SourceHolder,
    val clock: ClockHolder
) : ScrollDelegate {

    override suspend fun performFling(velocity: Long): TimeSpan {
        // The full velocity is claimed unless the source is idle, in which case none is claimed.
        return if (source.state() != IdleStatus) {
            TimeSpan(velocity)
        } else {
            TimeSpan(0L)
        }
    }

    override suspend fun performNestedFling(velocity: Long, available: Long): TimeSpan {
        val offset = source.offset
        if (source.state() == IdleStatus) {
            return TimeSpan(0L)
        }
        // Settles only a partly pulled offset, strictly between zero and threshold, and only when
        // the source is not loading, done, locked or busy; for example, with a threshold of 100,
        // an offset of 40 animates back to 0.
        if (source.state() != LoadingStatus
            && source.state() != DoneStatus
            && !source.isLocked()
            && !(source.busyState.value as Boolean)
            && offset.current() > 0.0f
            && offset.current() < source.threshold
        ) {
            try {
                source.setSettling(true)
                source.animateTo(0.0f)
            } finally {
                source.setSettling(false)
                if (!source.isSettled()) source.reset()
            }
        }
        return TimeSpan(available)
    }

    override fun getScrollDelta(elapsed: Int, delta: Long): Long {
        val state = source.state()
        if (state == IdleStatus) {
            val remaining = TimeSpanMath.minus(delta, 0L)
            // The inner delegate is created on first use and cached on the source
            var inner = source.innerDelegate
            if (inner == null) {
                inner = InnerScrollDelegate(source, clock)
                source.innerDelegate = inner
            }
            return TimeSpanMath.plus(0L, inner.getScrollDelta(elapsed, remaining))
        }
        if (state != DoneStatus && state != LoadingStatus) {
            var inner = source.innerDelegate
            if (inner == null) {
                inner = InnerScrollDelegate(source, clock)
                source.innerDelegate = inner
            }
            val consumed = inner.getScrollDelta(elapsed, delta)
            TimeSpanMath.minus(delta, consumed)
            return TimeSpanMath.plus(consumed, 0L)
        }
        return delta
    }

    override fun getNestedScrollDelta(consumed: Long, available: Long, kind: Int): Long {
        val state = source.state()
        if (state != DoneStatus && state != LoadingStatus) {
            val remaining = TimeSpanMath.minus(available, 0L)
            var inner = source.innerDelegate
            if (inner == null) {
                inner = InnerScrollDelegate(source, clock)
                source.innerDelegate = inner
            }
            return TimeSpanMath.plus(0L, inner.getNestedScrollDelta(consumed, remaining, kind))
        }
        return available
    }
}
