package unnamed

/** Where a nested scroll delta comes from: a drag by the user or a fling/animation. */
enum class NestedScrollSource { UserInput, SideEffect }

/** A parent's part in nested scrolling; each default consumes nothing. */
interface NestedScrollConnection {
    fun onPostScroll(consumed: Offset, available: Offset, kind: NestedScrollSource): Offset = Offset.Zero

    suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = Velocity.Zero
}
