package unnamed

// The parts of BandComposables.BandPanel and ClickableLabel: the panel's state and callbacks.

/** What a clickable label selects when clicked. */
class SelectionTarget(@JvmField val value: Any?)

/** A label's click: hands its target to [onClick] (kind 1). */
class TargetClickLambda(private val target: SelectionTarget, private val onClick: Action, private val kind: Int) : Action {
    override fun invoke(a: Any?): Any? {
        onClick.invoke(target)
        return UnitValue.INSTANCE
    }
}

/** The band panel's state: whether it is expanded, and its measured height and keyboard inset in px. */
class PanelState {
    @JvmField
    val expanded = MutableValue(false)

    @JvmField
    var height = 0

    @JvmField
    var imeBottom = 0
}

/** Told when the panel is expanded or collapsed. */
fun interface PanelCallbacks {
    fun onExpandedChange(expanded: Boolean)
}

/** Records the panel's height and the keyboard inset once it is placed (kind 2). */
class PanelPositionLambda(
    private val ime: NamedInsets, private val density: DensityInfo, private val panelState: PanelState, private val kind: Int,
) : ActionFunction {
    override fun invoke(coordinates: Any?): Any? {
        panelState.height = ((coordinates as Coordinates).size and 0xFFFFFFFFL).toInt()
        panelState.imeBottom = ime.getBottom(density as ScreenDensity)
        return UnitValue.INSTANCE
    }
}

/** Whether the panel takes input (kind 0). */
class EnabledSlotLambda(private val kind: Int, private val enabled: Boolean) : SlotFunction {
    override fun invoke(a: Any?, b: Any?): Any? = enabled
}

/** Expands or collapses the panel: to the given Boolean, or the other way without one (kind 1). */
class PanelToggleLambda(
    private val kind: Int, private val panelState: PanelState, private val callbacks: PanelCallbacks, private val enabled: Boolean,
) : ActionFunction {
    override fun invoke(expandedArg: Any?): Any? {
        if (!enabled) return UnitValue.INSTANCE
        val expanded = expandedArg as? Boolean ?: !(panelState.expanded.value as Boolean)
        panelState.expanded.value = expanded
        callbacks.onExpandedChange(expanded)
        return UnitValue.INSTANCE
    }
}

/**
 * Settles the panel after a drag, given the fling velocity: a downward fling, or a drag past half
 * the screen, dismisses it; otherwise it returns to its open anchor (offset 0).
 */
class PanelSelectLambda(
    private val anchorState: StateBox, private val draggingState: StateBox, private val scope: CompositionScope,
    private val offsetAnimation: OffsetAnimation, private val density: DensityInfo, private val enabled: Boolean,
    private val onDismiss: Action, private val panelState: PanelState, private val callbacks: PanelCallbacks,
    private val heightState: Any?, private val onToggle: ActionFunction,
) : ActionFunction {
    override fun invoke(velocityArg: Any?): Any? {
        val velocity = (velocityArg as? Number)?.toFloat() ?: 0f
        val screenPx = density.toPx(((heightState as ReadableState).value as DpValue).value)
        val dismiss = enabled && (velocity > 1000f || offsetAnimation.value > screenPx / 2f)
        val target = if (dismiss) screenPx else 0f
        anchorState.value = target
        draggingState.value = false
        offsetAnimation.snapTo(target)
        if (dismiss) {
            onToggle.invoke(false)
            onDismiss.invoke(UnitValue.INSTANCE)
        }
        return UnitValue.INSTANCE
    }
}
