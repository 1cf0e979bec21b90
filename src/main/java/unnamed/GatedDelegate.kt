/*
 * Wraps a nested-scroll connection around source and forwards post-scroll and post-fling events
 * only while enabled; when disabled, both report zero consumed.
 */
package unnamed

/** Gate a delegate on/off without swapping delegate objects. */
class GatedDelegate(
    val source: SuppressStaleFlings,
    var enabled: Boolean,
) : NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return if (enabled) {
            // While source is already flinging, the full available velocity is reported as
            // consumed. Otherwise the result is available minus what performFling returns.
            available - if (source.isFlinging) Velocity.Zero else source.performFling(available)
        } else {
            Velocity.Zero
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, kind: NestedScrollSource): Offset {
        // Leftover scroll is skipped while the source's own scroll is in progress. The delta is
        // reduced to the axis, reversed if needed, dispatched, and then mapped back.
        return if (enabled && !source.scrollState.isInProgress()) {
            source.toOffset(
                source.reverseIfNeeded(
                    source.scrollState.dispatchDelta(source.reverseIfNeeded(source.toAxisDelta(available)))
                )
            )
        } else {
            Offset.Zero
        }
    }

}
