package unnamed

import android.view.HapticFeedbackConstants
import dev.qcom.bandmenu.staging.R

// The parts of BandComposables.BandsMenu: its callbacks, the filter dialog and the pages.

/** The title bar's drag: the bar keeps its colour ([color]); deltas are taken and dropped. */
class BarColorEffect(private val kind: Int, @JvmField val color: Long) : Action {
    override fun invoke(delta: Any?): Any? = UnitValue.INSTANCE
}

/** The content area under the title; drags there stay with the pages' own lists. */
fun withKeyHandler(modifier: UiModifier, handler: Any?): UiModifier = modifier

/** The mark shown while the band filter is on. */
fun FilterIndicator(changed: Int, composer: Composer) = FilterActiveLabel(composer, changed)

/** Shows (kind 1) or hides (kind 2) the filter dialog. */
class DialogToggle(private val kind: Int, private val shown: MutableValue) : Supplier {
    override fun get(): Any? {
        shown.value = kind == 1
        return UnitValue.INSTANCE
    }
}

/** Runs [action] (kind 0). */
class InvokeAction(private val action: Supplier, private val kind: Int) : Supplier {
    override fun get(): Any? {
        action.get()
        return UnitValue.INSTANCE
    }
}

/** Resets the active page's SIM to its default bands, with a tap of feedback. */
class ResetCallback(
    private val feedback: FeedbackHandler, private val onReset: Action, private val activePage: ObservableValue,
    private val kind: Int,
) : Supplier {
    override fun get(): Any? {
        feedback.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        onReset.invoke(BandComposables.pageOf(activePage))
        return UnitValue.INSTANCE
    }
}

/**
 * Applies the active page's pending configuration ([pages], one per SIM page) to its SIM, with a
 * tap of feedback: onApply(page, configuration). With NR combined both NR sets carry the NR bands.
 */
class ApplyCallback(
    private val feedback: FeedbackHandler, private val pages: Array<ListScrollState>, private val settings: SettingsState,
    private val selection: BandSelection?, private val splitNr: Boolean, private val onApply: SuspendFunction2,
    private val activePage: ObservableValue,
) : Supplier {
    override fun get(): Any? {
        feedback.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        val page = BandComposables.pageOf(activePage)
        val pending = pages.getOrNull(page) ?: return UnitValue.INSTANCE
        if (!splitNr) pending.setBands(BandScreenState.NR, pending.bands(BandScreenState.NR_NSA))
        onApply.invoke(page, pending.result())
        return UnitValue.INSTANCE
    }
}

/** Takes the filter chosen in the dialog (kind 3): closes the dialog and hands it on. */
class FilterCallback(private val kind: Int, private val onFilterChange: Action, private val shown: MutableValue) : Action {
    override fun invoke(filter: Any?): Any? {
        shown.value = false
        onFilterChange.invoke(filter)
        return UnitValue.INSTANCE
    }
}

/**
 * The shown-bands dialog: while [shown], a card over a scrim with a SIM choice and, for that SIM,
 * the device's bands by RAT (NetworkSections; NR-SA and NR-NSA apart when [nrAvailable]), starting
 * from the stored filter. OK hands the filter of both SIMs, switched on, to [onConfirm].
 */
fun FilterDialog(
    shown: Boolean, selection: BandSelection?, settings: SettingsState, nrAvailable: Boolean, onDismiss: Supplier,
    onConfirm: Action, composer: Composer, changed: Int,
) {
    composer.startReplaceGroup(-1120383112)
    if (shown) {
        val device = selection ?: BandSelection()
        val settingsChanged = composer.changed(settings)
        var remembered = composer.rememberedValue()
        if (settingsChanged || remembered === Remembered.EMPTY) {
            remembered = FilterDraft(settings, device)
            composer.updateRememberedValue(remembered)
        }
        val draft = remembered as FilterDraft
        val sim = draft.sim.value as Int
        val colors = ScreenKit.colors(composer)
        val dismiss = { onDismiss.invoke(); kotlin.Unit }
        val scrim = ModifierUtils.clickable(Modifiers.background(Sizes.FILL_MAX_SIZE, colors.k(), RectangleShape.INSTANCE),
            null, null, true, null, dismiss, 0)
        LayoutPrimitives.startNode(composer, BoxLayout.boxMeasurePolicy(BoxLayout.CENTER, false), scrim)
        val card = Modifiers.padding(
            Modifiers.background(Modifiers.clip(Modifiers.padding(ScreenKit.fillWidth(), 16f, 24f, 16f, 24f), Cards.SHAPE),
                colors.j(), Cards.SHAPE),
            16f, 16f, 16f, 16f)
        ScreenKit.column(composer, ModifierUtils.clickable(card, null, null, true, null, {}, 0))
        ScreenKit.title(UiText.stringResource(R.string.bands_filter_shown, composer), composer)
        ScreenKit.row(composer, ScreenKit.fillWidth())
        for (n in 1..2) {
            ScreenKit.button("SIM $n" + if (n == sim) " ✓" else "", { draft.sim.value = n }, n != sim, null, composer)
        }
        ScreenKit.end(composer)
        val sections = Scrolls.verticalScroll(Modifiers.fillMaxWidth(ScreenKit.weight(1f), 1f), Scrolls.rememberScrollState(0, composer))
        ScreenKit.column(composer, sections)
        val focus = composer.consume(LocalProviders.localFocusProvider) as FocusManager
        NetworkSections(draft.available, draft.bands(sim).value as BandSets, nrAvailable, focus, object : ActionFunction {
            override fun invoke(sets: Any?): Any? {
                draft.bands(sim).value = sets
                return UnitValue.INSTANCE
            }
        }, composer, 0)
        ScreenKit.end(composer)
        ScreenKit.row(composer, ScreenKit.fillWidth())
        ScreenKit.button(UiText.stringResource(R.string.common_cancel, composer), dismiss, true, null, composer)
        ScreenKit.button("OK", { onConfirm.invoke(draft.result(nrAvailable)); kotlin.Unit }, true, null, composer)
        ScreenKit.end(composer)
        ScreenKit.end(composer)
        LayoutPrimitives.endNode(composer)
    }
    composer.endReplaceGroup()
}

/** The filter being edited in the dialog: the SIM shown and each SIM's chosen bands. */
class FilterDraft(settings: SettingsState, device: BandSelection) {
    val available = BandSets(device.nrBands, device.nrBands, device.lteBands, device.wcdmaBands, device.gsmBands)
    val sim = MutableValue(1)
    private val sim1 = MutableValue(setsOf(ScanResultCollector.mergeIfEmpty(SettingsState(), device, settings.firstFilter)))
    private val sim2 = MutableValue(setsOf(ScanResultCollector.mergeIfEmpty(SettingsState(), device, settings.secondFilter)))

    fun bands(sim: Int): MutableValue = if (sim == 2) sim2 else sim1

    /** Without NR SA apart, the one NR section stands for both NR sets. */
    fun result(splitNr: Boolean): SettingsState {
        fun filter(sets: BandSets) = BandFilter(sets.gsm, sets.wcdma, sets.lte, sets.nr, if (splitNr) sets.nrSa else sets.nr)
        return SettingsState(true, filter(sim1.value as BandSets), filter(sim2.value as BandSets))
    }

    private fun setsOf(filter: BandFilter) = BandSets(filter.sa, filter.nsa, filter.tds, filter.lte, filter.gw)
}

/**
 * The Bands pages, one per SIM: each page's pending configuration ([pages]) in BandMenuPanel,
 * loaded from the SIM's read-back configuration again whenever its revision ([firstIndex] SIM 1,
 * [firstOffset] SIM 2) goes up, and limited to the filter's bands while the filter is on. The
 * pages are handed to [state], whose SIM 2 check BandsMenu reads after building this content.
 */
class BandsPageContent(
    private val headerHeight: Float, private val navBarHeight: Float, private val items: List<Any>, private val pageCount: Int,
    private val pagerState: PageState, private val feedback: FeedbackHandler, private val scope: ScopeHandle,
    private val pageHeight: DpValue?, private val activePage: ObservableValue, private val state: BandMenuState?,
    private val firstIndex: Int, private val firstOffset: Int, private val pageHeights: StateMap,
    private val pages: Array<ListScrollState>, private val selection: BandSelection?, private val nrAvailable: Boolean,
    private val splitNr: Boolean, private val settings: SettingsState, private val hideQuickSelect: Boolean,
    private val hideUsage: Boolean, private val hideNrMode: Boolean, private val nrModeWritable: Boolean,
) : TriFunction {
    init {
        state?.pages = pages
    }

    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        if (!composer.shouldExecute((changed as Int) and 1, (changed and 3) != 2)) {
            composer.skipToGroupEnd()
            return UnitValue.INSTANCE
        }
        Pagers.horizontalPager(pagerState, Sizes.FILL_MAX_SIZE, object : kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {
            override fun invoke(pagerScope: Any?, pageIndex: Any?, pageComposer: Any?, pageChanged: Any?): Any? {
                page((pageIndex as Number).toInt().coerceIn(0, pages.size - 1), pageComposer as Composer)
                return UnitValue.INSTANCE
            }
        }, composer, 0)
        return UnitValue.INSTANCE
    }

    private fun page(page: Int, composer: Composer) {
        val device = selection ?: BandSelection()
        val snapshot = state?.snapshot
        val source = BandSource(page + 1, if (page == 0) snapshot?.sim1 else snapshot?.sim2)
        val filter = if (page == 0) settings.firstFilter else settings.secondFilter
        val shown = if (settings.filterActive) ScanResultCollector.mergeIfEmpty(settings, device, filter)
            else BandFilter(device.gsmBands, device.wcdmaBands, device.lteBands, device.nrBands, device.nrBands)
        val scroll = Modifiers.padding(
            Scrolls.verticalScroll(Sizes.FILL_MAX_SIZE, Scrolls.rememberScrollState(0, composer)), 16f, headerHeight, 16f,
            navBarHeight + 96f,
        )
        ScreenKit.column(composer, scroll)
        if (pageCount > 1) ScreenKit.title("SIM " + (page + 1), composer)
        BandComposables.BandMenuPanel(
            pages[page], source, DeviceBands.of(device), true, splitNr,
            ModemBands(shown.gw, shown.lte, shown.tds, shown.nsa, shown.sa), if (page == 0) firstIndex else firstOffset,
            !hideQuickSelect, !hideUsage, !hideNrMode, nrModeWritable, composer as UiComposer, 0,
        )
        ScreenKit.end(composer)
    }
}

/** The measured heights of the pages, by page index (a state map: reads recompose on change). */
class StateMap(private val map: MutableMap<Any?, Any?> = LinkedHashMap()) : StateObject() {
    operator fun get(key: Any?): Any? {
        recordRead()
        return map[key]
    }

    operator fun set(key: Any?, value: Any?) {
        if (map[key] != value) {
            map[key] = value
            notifyChanged()
        }
    }
}
