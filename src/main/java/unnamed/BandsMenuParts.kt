package unnamed

import android.view.HapticFeedbackConstants
import dev.qcom.bandmenu.staging.R

// The parts of BandComposables.BandsMenu: its callbacks, the filter dialog and the pages.

/** The title bar's drag: the bar keeps its colour ([color]); deltas are taken and dropped. */
class BarColorEffect(private val kind: Int, @JvmField val color: Long) : Action {
    override fun invoke(a: Any?): Any? = UnitValue.INSTANCE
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
 * Applies the selection to the active page's SIM: feedback, both lists back to the top, then
 * onApply(page, selection).
 */
class ApplyCallback(
    private val feedback: FeedbackHandler, private val listStates: Array<ListScrollState>, private val settings: SettingsState,
    private val selection: BandSelection?, private val splitNr: Boolean, private val onApply: SuspendFunction2,
    private val activePage: ObservableValue,
) : Supplier {
    override fun get(): Any? {
        feedback.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        for (list in listStates) list.scrollTo(0)
        onApply.g(BandComposables.pageOf(activePage), selection)
        return UnitValue.INSTANCE
    }
}

/** Takes the filter chosen in the dialog (kind 3): closes the dialog and hands it on. */
class FilterCallback(private val kind: Int, private val onFilterChange: Action, private val shown: MutableValue) : Action {
    override fun invoke(a: Any?): Any? {
        shown.value = false
        onFilterChange.invoke(a)
        return UnitValue.INSTANCE
    }
}

/**
 * The band filter dialog: while [shown], a card with the filter switch (on: only the bands chosen
 * for each SIM are listed) and its buttons; OK hands the new settings to [onConfirm].
 */
fun FilterDialog(
    shown: Boolean, selection: BandSelection?, settings: SettingsState, nrAvailable: Boolean, onDismiss: Supplier,
    onConfirm: Action, composer: Composer, changed: Int,
) {
    composer.startReplaceGroup(-1120383112)
    if (shown) {
        val colors = ScreenKit.colors(composer)
        val card = Modifiers.padding(
            Modifiers.background(ScreenKit.fillWidth(), colors.surface(), RoundedCornerShape(12.0f)), 16f, 16f, 16f, 16f,
        )
        ScreenKit.column(composer, card)
        ScreenKit.title(UiText.stringResource(R.string.bands_filter_shown, composer), composer)
        var remembered = composer.rememberedValue()
        if (composer.changed(settings) || remembered === Remembered.EMPTY) {
            remembered = MutableValue(settings.filterActive)
            composer.updateRememberedValue(remembered)
        }
        val active = remembered as MutableValue
        ScreenKit.flipRow(UiText.stringResource(R.string.bands_filter_active, composer), active.value as Boolean, object : yd0 {
            override fun a(): Any? {
                active.value = !(active.value as Boolean)
                return UnitValue.INSTANCE
            }
        }, selection != null, composer)
        ScreenKit.row(composer, ScreenKit.fillWidth())
        ScreenKit.button(UiText.stringResource(R.string.common_cancel, composer), onDismiss, true, null, composer)
        ScreenKit.button("OK", object : yd0 {
            override fun a(): Any? {
                onConfirm.invoke(settings.copy(filterActive = active.value as Boolean))
                return UnitValue.INSTANCE
            }
        }, true, null, composer)
        ScreenKit.end(composer)
        ScreenKit.end(composer)
    }
    composer.endReplaceGroup()
}

/**
 * The Bands pages, one per SIM: under the header, the page's band selection by RAT (NR shown apart
 * when [splitNr]) and the pending changes; each page scrolls with its own list state.
 */
class BandsPageContent(
    private val headerHeight: Float, private val navBarHeight: Float, private val items: List<Any>, private val pageCount: Int,
    private val pagerState: PageState, private val feedback: FeedbackHandler, private val scope: ScopeHandle,
    private val pageHeight: DpValue?, private val activePage: ObservableValue, private val state: BandMenuState?,
    private val firstIndex: Int, private val firstOffset: Int, private val pageHeights: StateMap,
    private val listStates: Array<ListScrollState>, private val selection: BandSelection?, private val nrAvailable: Boolean,
    private val splitNr: Boolean, private val settings: SettingsState, private val hideQuickSelect: Boolean,
    private val hideUsage: Boolean, private val hideNrMode: Boolean, private val showDetails: Boolean,
) : ne0 {
    override fun g(a: Any?, b: Any?): Any? {
        val composer = a as Composer
        if (!composer.shouldExecute((b as Int) and 1, (b and 3) != 2)) {
            composer.skipToGroupEnd()
            return UnitValue.INSTANCE
        }
        Pagers.horizontalPager(pagerState, Sizes.FILL_MAX_SIZE, object : kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
                page((p2 as Number).toInt(), p3 as Composer)
                return UnitValue.INSTANCE
            }
        }, composer, 0)
        return UnitValue.INSTANCE
    }

    private fun page(page: Int, composer: Composer) {
        val list = listStates[page.coerceIn(0, listStates.size - 1)]
        val scroll = Modifiers.padding(Scrolls.verticalScroll(Sizes.FILL_MAX_SIZE, list), 16f, headerHeight, 16f, navBarHeight + 96f)
        ScreenKit.column(composer, scroll)
        if (pageCount > 1) ScreenKit.title("SIM " + (page + 1), composer)
        val sel = selection
        if (sel != null) {
            if (sel.nrBands.isNotEmpty() && splitNr) section("NR", "n", sel.nrBands, composer)
            if (sel.lteBands.isNotEmpty()) section("LTE", "B", sel.lteBands, composer)
            if (sel.wcdmaBands.isNotEmpty()) section("WCDMA", "B", sel.wcdmaBands, composer)
            if (sel.gsmBands.isNotEmpty()) section("GSM", "", sel.gsmBands, composer)
        }
        if (settings.filterActive) FilterActiveLabel(composer, 0)
        if (showDetails || state?.hasChanges == true) {
            for (item in items) ScreenKit.text(item.toString(), 0L, composer)
        }
        ScreenKit.end(composer)
    }

    private fun section(title: String, prefix: String, bands: Set<Int>, composer: Composer) {
        SectionTitle(title, composer, 0)
        ScreenKit.text(bands.sorted().joinToString(" ") { prefix + it }, 0L, composer)
        ScreenKit.gap(composer, 8f)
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
