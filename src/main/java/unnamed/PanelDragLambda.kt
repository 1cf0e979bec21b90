package unnamed

/**
 * The drag handler of the band panel's sheet: while [dragEnabled], a drag marks the panel as
 * dragging, moves its offset with the finger, and on release hands the fling velocity to
 * [onSelect], which settles the panel at an anchor. The other captured values are the panel's
 * state that the settle step and the panel content read.
 */
class PanelDragLambda(
    val dragEnabled: Boolean,
    val draggingState: StateBox,
    val anchorState: StateBox,
    val offsetAnimation: OffsetAnimation,
    val enabledSlot: SlotFunction,
    val dialogState: DialogState,
    val onToggle: ActionFunction,
    val firstFlagState: StateBox,
    val secondFlagState: StateBox,
    val enabled: Boolean,
    val density: DensityInfo,
    val onSelect: ActionFunction,
    val heightState: Any?,
) : DragHandler {
    override fun onDragStarted() {
        if (!dragEnabled) return
        draggingState.value = true
        firstFlagState.value = true
    }

    override fun onDelta(delta: Float) {
        if (!dragEnabled) return
        offsetAnimation.snapTo(offsetAnimation.value + delta)
    }

    override fun onDragStopped(velocity: Float) {
        if (!dragEnabled) return
        draggingState.value = false
        firstFlagState.value = false
        onSelect.invoke(velocity)
    }
}
