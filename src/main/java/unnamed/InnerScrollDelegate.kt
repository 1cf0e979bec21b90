package unnamed

/**
 * The pulling part of a pull-to-refresh area: a scroll back up first takes back the pull, a
 * scroll down that the content left over pulls (at half speed); a pull past the threshold starts
 * the refresh.
 */
class InnerScrollDelegate(val source: SourceHolder, val clock: ClockHolder) : ScrollDelegate {
    override fun getScrollDelta(elapsed: Int, delta: Long): Long {
        val y = TimeSpanMath.y(delta)
        if (y < 0f && source.offset.current() > 0f) {
            return TimeSpanMath.pack(0f, source.pullBy(y))
        }
        return 0L
    }

    override fun getNestedScrollDelta(consumed: Long, available: Long, kind: Int): Long {
        val y = TimeSpanMath.y(available)
        if (y <= 0f) return 0L
        source.pullBy(y / 2f)
        if (source.offset.current() >= source.threshold && !source.isLocked() && source.state() == PullingStatus) {
            source.refresh(clock)
        }
        return TimeSpanMath.pack(0f, y)
    }
}
