/*
 * Restart lambdas that repeat one BandComposables call each. A class captures every argument of
 * its call plus the caller's changed words. When invoked with a composer and a flags value, it
 * ignores the flags value, casts the composer and calls the same BandComposables function again
 * with the captured arguments in their stored order. The first changed word always goes through
 * flags, which ORs in 1 before ComposeUtils.updateChangedFlags. A second or third word skips that
 * OR.
 */
package unnamed

/*
 * Restart lambdas of the BandComposables functions: each keeps the arguments and the caller's
 * changed flags of one call and, given (composer, flags), repeats the call.
 */

private fun flags(changed: Int) = ComposeUtils.updateChangedFlags(changed or 1)

/**
 * text, leading and trailing may be null and are handed on unchanged.
 */
class LeadingTrailingRestart(
    private val text: String?, private val leading: Function2<Any?, Any?, Any?>?, private val trailing: Function2<Any?, Any?, Any?>?,
    private val changed: Int, val kind: Int,
) : Function2<Any?, Any?, Any?> {
    // The second argument is never read, because the stored changed word takes its place, so flags
    // from the invoking side do not reach the repeated call.
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // The composer is cast to ComposerBase here, not Composer as in the other restarts, and a
        // composer of another type throws ClassCastException.
        BandComposables.LeadingTrailingText(text, leading, trailing, composer as ComposerBase, flags(changed))
        return UnitValue.INSTANCE
    }
}

/**
 * Several captured values share a type (five Booleans, four Long colors, two Float sizes), so
 * swapping two of them still compiles but passes values to the wrong parameters.
 */
class AnimatedBandRowRestart(
    private val visible: Boolean, private val color: Long, private val firstSize: Float, private val secondSize: Float,
    private val secondColor: Long, private val thirdColor: Long, private val fourthColor: Long, private val container: ComposableBlock,
    private val modifier: UiModifier, private val text: String, private val firstContent: Function2<Any?, Any?, Any?>, private val secondContent: Function2<Any?, Any?, Any?>,
    private val firstFlag: Boolean, private val callback: Function0<Any?>, private val secondFlag: Boolean, private val thirdFlag: Boolean,
    private val fourthFlag: Boolean, private val style: TextStyleSpec, private val content: ComposableBlock, private val changed: Int,
    private val changed1: Int, val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // changed1 skips the OR 1 step. With changed 6 and changed1 6, the call gets
        // updateChangedFlags(7) and updateChangedFlags(6).
        BandComposables.AnimatedBandRow(
            visible, color, firstSize, secondSize, secondColor, thirdColor, fourthColor, container, modifier, text,
            firstContent, secondContent, firstFlag, callback, secondFlag, thirdFlag, fourthFlag, style, content,
            composer as Composer, flags(changed), ComposeUtils.updateChangedFlags(changed1),
        )
        return UnitValue.INSTANCE
    }
}

class CheckboxRestart(
    private val state: CheckboxState, private val modifier: UiModifier, private val colors: CheckboxColors, private val enabled: Boolean,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        BandComposables.Checkbox(state, modifier, colors, enabled, composer as Composer, flags(changed))
        return UnitValue.INSTANCE
    }
}

/**
 * Keeps only the onApply supplier and one changed word.
 */
class ApplySectionRestart(private val onApply: Supplier, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        BandComposables.ApplyDescriptionSection(onApply, composer as Composer, flags(changed))
        return UnitValue.INSTANCE
    }
}

/**
 * The repeated BandsMenu call receives the same Set, List and callback objects that were captured,
 * not newly built ones.
 */
class BandsMenuRestart(
    private val state: BandMenuState?, private val isLoading: Boolean, private val refreshingPages: Set<Int>,
    private val onRefresh: Action, private val firstIndex: Int, private val firstOffset: Int,
    private val onApply: SuspendFunction2, private val onResetDefaults: Action, private val onDetach: Supplier,
    private val onAttach: Supplier, private val onReattach: Supplier, private val hasNr: Boolean?,
    private val showDetails: Boolean, private val items: List<Any>, private val settings: SettingsState,
    private val onFilterChange: Action, private val onClearFilter: Supplier, private val hideQuickSelect: Boolean,
    private val onToggleQuickSelect: Supplier, private val combineNr: Boolean, private val onToggleCombineNr: Supplier,
    private val hideUsage: Boolean, private val onToggleUsage: Supplier, private val hideNrMode: Boolean,
    private val onToggleNrMode: Supplier, private val config: BandsMenuConfig, private val backdrop: ComplexVector?,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // hasNr and backdrop may be null and are forwarded as they are, and only one changed word
        // is passed.
        BandComposables.BandsMenu(
            state, isLoading, refreshingPages, onRefresh, firstIndex, firstOffset, onApply, onResetDefaults, onDetach,
            onAttach, onReattach, hasNr, showDetails, items, settings, onFilterChange, onClearFilter, hideQuickSelect,
            onToggleQuickSelect, combineNr, onToggleCombineNr, hideUsage, onToggleUsage, hideNrMode, onToggleNrMode,
            config, backdrop, composer as Composer, flags(changed),
        )
        return UnitValue.INSTANCE
    }
}

class ClickableLabelRestart(
    private val text: String, private val target: SelectionTarget, private val onClick: Action,
    private val changed: Int, val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        BandComposables.ClickableLabel(text, target, onClick, composer as Composer, flags(changed))
        return UnitValue.INSTANCE
    }
}

/**
 * Three changed words are kept. The first gets the OR 1 through flags, while changed1 and changed2
 * reach updateChangedFlags as stored. panelState, offsetAnimation and dragHandler are the captured
 * objects themselves, so the repeat sees their current height, inset and offset.
 */
class BandPanelContentRestart(
    private val label: String, private val leading: SlotFunction, private val trailing: SlotFunction,
    private val surfaceColor: Long, private val shadowSize: Float, private val minHeight: Float,
    private val contentPadding: Long, private val innerPadding: Long, private val showOutline: Boolean,
    private val selectedBand: Long, private val enabled: Boolean, private val screenHeight: Float,
    private val verticalInset: Float, private val dragEnabled: Boolean, private val panelState: PanelState,
    private val offsetAnimation: OffsetAnimation, private val dragHandler: DragHandler, private val scope: CompositionScope,
    private val dialogState: DialogState, private val onSelect: ActionFunction, private val onToggle: ActionFunction,
    private val modifier: UiModifier, private val content: ComposableContent, private val changed: Int,
    private val changed1: Int, private val changed2: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // The order must match BandPanelContent. leading and trailing are both SlotFunction, and
        // contentPadding, innerPadding and selectedBand are all Long, so a swap among them would
        // compile unnoticed.
        BandComposables.BandPanelContent(
            label, leading, trailing, surfaceColor, shadowSize, minHeight, contentPadding, innerPadding, showOutline,
            selectedBand, enabled, screenHeight, verticalInset, dragEnabled, panelState, offsetAnimation, dragHandler,
            scope, dialogState, onSelect, onToggle, modifier, content, composer as Composer, flags(changed),
            ComposeUtils.updateChangedFlags(changed1), ComposeUtils.updateChangedFlags(changed2),
        )
        return UnitValue.INSTANCE
    }
}

/**
 * Compared with BandPanelContentRestart, this keeps callbacks, onDismiss and the nullable inset
 * instead of screenHeight, verticalInset, scope, onSelect and onToggle, and it has a single
 * changed word.
 */
class BandPanelRestart(
    private val label: String, private val surfaceColor: Long, private val shadowSize: Float, private val minHeight: Float,
    private val contentPadding: Long, private val innerPadding: Long, private val showOutline: Boolean,
    private val selectedBand: Long, private val enabled: Boolean, private val panelState: PanelState,
    private val offsetAnimation: OffsetAnimation, private val callbacks: PanelCallbacks, private val dialogState: DialogState,
    private val onDismiss: Action, private val modifier: UiModifier, private val inset: DpValue?,
    private val dragEnabled: Boolean, private val leading: SlotFunction, private val trailing: SlotFunction,
    private val content: ComposableContent, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        BandComposables.BandPanel(
            label, surfaceColor, shadowSize, minHeight, contentPadding, innerPadding, showOutline, selectedBand, enabled,
            panelState, offsetAnimation, callbacks, dialogState, onDismiss, modifier, inset, dragEnabled, leading,
            trailing, content, composer as Composer, flags(changed),
        )
        return UnitValue.INSTANCE
    }
}

/**
 * Carries the eleven BandMenuPanel arguments and one changed word.
 */
class BandMenuRestart(
    private val state: BandScreenState, private val source: BandSource, private val deviceBands: DeviceBands,
    private val syncEnabled: Boolean, private val splitNr: Boolean, private val modemBands: ModemBands,
    private val refreshKey: Int, private val showQuickSelect: Boolean, private val showUsageSetting: Boolean,
    private val showNrMode: Boolean, private val nrModeEnabled: Boolean, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // The composer is cast to UiComposer for this call, so a composer of another class throws
        // ClassCastException here.
        BandComposables.BandMenuPanel(
            state, source, deviceBands, syncEnabled, splitNr, modemBands, refreshKey, showQuickSelect,
            showUsageSetting, showNrMode, nrModeEnabled, composer as UiComposer, flags(changed),
        )
        return UnitValue.INSTANCE
    }
}
