/*
 * Draws the main screen in one composable function. It remembers three states: the selected tab,
 * whether the log dialog is open, and a background-monitor flag mirrored by a collecting effect.
 * It then builds, in order, the tab row, the status and note rows, the body of the selected tab
 * and, last, the log dialog over the rest. The controls hand every change to the caller's
 * callbacks, following the calling rules in the header. The restart block at the end calls
 * mainScreen again with the same arguments when the composer asks for it. SpeedTestPanel keeps its
 * state and job in the object itself, so every panel drawn from it shows the same test.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import dev.qcom.bandmenu.MainActivity
import dev.qcom.bandmenu.staging.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/*
 * The app's main screen. Three destinations, switched by the tab row at the top: Network (the
 * SignalBars icon: the watched SIM's live cells, cell and EARFCN locks), Bands (the Wrench icon:
 * the band configuration, BandComposables.BandsMenu) and Settings (every on/off setting, display
 * scale and theme, the daemon's state, logging with its dialog, the speed test). The status
 * message and the transient note show under the tabs on every destination.
 *
 * How the controls call their callbacks (the writers of those callbacks follow these calls):
 * onGnbBits(Pair(slot, bits)); onEarfcnLock(Pair(slot, earfcn)) with 0 unlocking; onSelectSim(slot);
 * onReadLocks(slot); onClearLocks(slot); onLockCell(Pair(slot, LockableCell)); onSimStatus(slot);
 * onSlotRefresh(slot, pinnedSlot, lockedEarfcns); onScale(DisplayScale); onTheme(light: Boolean, or a
 * language tag String);
 * on/off Actions get the new Boolean; Suppliers flip.
 */

private const val TAB_NETWORK = 0
/**
 * The tab state holds one of these three values. The when below sends every value other than BANDS
 * and SETTINGS to the Network body.
 */
private const val TAB_BANDS = 1
private const val TAB_SETTINGS = 2

/** Seconds a speed test runs. */
private const val SPEED_TEST_SECONDS = 10

/**
 * Built on first use. as? leaves null when the factory's value is not a VectorIcon, and tabButton
 * then draws only the label.
 */
private val SIGNAL_ICON by lazy { ValueFactory(16).invoke() as? VectorIcon }
private val WRENCH_ICON by lazy { ValueFactory(24).invoke() as? VectorIcon }

/** The language choices: a tag (stored as app_language/tag; "" is the system's) and its name. */
private val LANGUAGES = listOf("" to "System", "en" to "English", "de" to "Deutsch", "fr" to "Français")

fun mainScreen(
    monitor: SimInfoMonitor, onRefreshSnapshot: Supplier, onNotificationPermission: Action, log: TextTuple,
    onStopLog: Action, nrModeHidden: Boolean, onNrModeHidden: Action, quickSelectHidden: Boolean,
    onQuickSelectHidden: Action, usageHidden: Boolean, onUsageHidden: Action, keepScreenOn: Boolean,
    onKeepScreenOn: Action, diagEnabled: Boolean, onDiagEnabled: Action, gnbBitsSim1: Int, gnbBitsSim2: Int,
    onGnbBits: Action, onApplyBands: SuspendFunction2, onResetDefaults: Action, onDetach: Supplier,
    onAttach: Supplier, onReattach: Supplier, refreshingPages: Set<*>, onRefreshPage: Action, firstIndex: Int,
    firstOffset: Int, snapshot: NrHotspotConfig?, hasNr: Boolean, daemonOutput: Boolean, onRestartDaemon: Supplier,
    onDaemonOutput: Supplier, safeMode: Boolean, daemonStatus: String?, daemonError: String?, onSafeMode: Supplier,
    notes: ActionHolder, statusMessage: String?, busy: Boolean, statusIsError: Boolean, onDismissStatus: Supplier,
    servingHidden: Boolean, onServingHidden: Action, navbarHiddenAtStart: Boolean, navbarHidden: Boolean,
    onNavbarHidden: Action, scale: DisplayScale?, onScale: Action, lightTheme: Boolean, onTheme: Action,
    debugLogging: Boolean, onDebugLogging: Supplier, onSelectSim: Action, onSlotRefresh: Function3Wrapper,
    onReadLocks: Action, onClearLocks: Action, onLockCell: Action, onSimStatus: Action, pinnedSlot: SimSlotInfo?,
    onPin: Supplier, lockedEarfcns: Map<*, *>?, onEarfcnLock: Action, sim2Active: Boolean, onApplyAll: Supplier,
    shownSlot: Int, nrIndependent: Boolean?, showDetails: Boolean, pendingItems: List<*>?, filter: SettingsState?,
    onFilterChange: Action, onClearFilter: Supplier, nrCombined: Boolean, onNrCombined: Supplier,
    thputHidden: Boolean, onThputHidden: Supplier, uplinkHidden: Boolean, onUplinkHidden: Supplier,
    endcSeparate: Boolean, onEndcSeparate: Supplier, composer: Composer, changed: Int,
) {
    // Paired with endRestartGroup at the end of the function, whose result receives the restart
    // block.
    composer.startRestartGroup(-2081375006)
    val c: ComposerBase = composer
    // Remembered, so the chosen tab survives recomposition; it starts on Network.
    val tab = composer.rememberSlot { ComposeUtils.stateOf(TAB_NETWORK) }
    val logOpen = composer.rememberSlot { ComposeUtils.stateOf(false) }
    // May be null or a plain Activity. The parts that need MainActivity check for it.
    val activity = StateHelpers.activityOf((composer.consume(CompositionLocals.view) as View).context)
    // replay_enabled (monitor in background): mirrored from the store, which also starts the service when on.
    val replay = composer.rememberSlot { ComposeUtils.stateOf(false) }
    // Each branch opens and closes its own group with a distinct key, even when it draws nothing.
    // This lets the composer tell which branch ran on the last pass; the same pattern repeats
    // below.
    if (activity is MainActivity) {
        composer.startReplaceGroup(-2081375020)
        // Keyed on Unit, so the collection starts once while the screen stays composed and keeps
        // replay in step with the store.
        EffectsKt.launch(composer.rememberSlot { CollectTask(activity, replay, null, 16) }, c, kotlin.Unit)
        composer.endReplaceGroup()
    } else {
        composer.startReplaceGroup(-2081375021)
        composer.endReplaceGroup()
    }
    val colors = ScreenKit.colors(c)
    // A pinned slot is watched; otherwise the slot the monitor shows (1 when none yet).
    val slot = pinnedSlot?.slot ?: shownSlot.coerceIn(1, 2)

    LayoutPrimitives.startNode(c, BoxLayout.boxMeasurePolicy(BoxLayout.TOP_START, false), Sizes.FILL_MAX_SIZE)
    ScreenKit.column(c, Sizes.FILL_MAX_SIZE)

    // Tabs
    ScreenKit.row(c, Modifiers.padding(ScreenKit.fillWidth(), 8f, 8f, 8f, 4f))
    val selected = (tab.value as Int)
    // Each tab button only sets the tab state; the body below follows it on the next pass.
    tabButton(SIGNAL_ICON, "Network", selected == TAB_NETWORK, { tab.value = TAB_NETWORK }, c)
    tabButton(WRENCH_ICON, Texts.stringResource(R.string.bands_title, c), selected == TAB_BANDS,
        { tab.value = TAB_BANDS }, c)
    tabButton(null, "Settings", selected == TAB_SETTINGS, { tab.value = TAB_SETTINGS }, c)
    ScreenKit.end(c)

    // Status message (an error in the error colour) and the transient note, each dismissable.
    if (!statusMessage.isNullOrEmpty()) {
        composer.startReplaceGroup(-2081375007)
        // 0L is passed for an ordinary message; only errors get the error colour.
        noteRow(statusMessage, if (statusIsError) colors.a() else 0L, onDismissStatus, c)
        composer.endReplaceGroup()
    } else {
        composer.startReplaceGroup(-2081375008)
        composer.endReplaceGroup()
    }
    // Read on every pass; dismissing it removes the row on the next pass.
    val note = notes.current()
    if (note != null) {
        composer.startReplaceGroup(-2081375009)
        noteRow(note, 0L, { notes.dismiss() }, c)
        composer.endReplaceGroup()
    } else {
        composer.startReplaceGroup(-2081375010)
        composer.endReplaceGroup()
    }

    // Weight 1 makes the body take all the height left below the tabs and notes.
    val body = Modifiers.fillMaxWidth(ScreenKit.weight(1f), 1f)
    when (selected) {
        TAB_BANDS -> {
            composer.startReplaceGroup(-2081375011)
            LayoutPrimitives.startNode(c, BoxLayout.boxMeasurePolicy(BoxLayout.TOP_START, false), body)
            // Band data is passed only when the snapshot is a SimState; otherwise the menu gets
            // null.
            val state = (snapshot as? SimState)?.let { BandMenuState(it) }
            @Suppress("UNCHECKED_CAST")
            BandComposables.BandsMenu(
                state, busy, refreshingPages as Set<Int>, onRefreshPage, firstIndex, firstOffset, onApplyBands,
                onResetDefaults, onDetach, onAttach, onReattach, nrIndependent, showDetails,
                (pendingItems ?: emptyList<Any>()) as List<Any>, filter ?: SettingsState(), onFilterChange,
                onClearFilter, quickSelectHidden, flipOf(onQuickSelectHidden, quickSelectHidden), nrCombined,
                onNrCombined, usageHidden, flipOf(onUsageHidden, usageHidden), nrModeHidden,
                flipOf(onNrModeHidden, nrModeHidden), BandsMenuConfig(scale ?: DisplayScale.NORMAL, endcSeparate), null,
                composer, 0,
            )
            ScreenKit.end(c)
            composer.endReplaceGroup()
        }
        TAB_SETTINGS -> {
            composer.startReplaceGroup(-2081375012)
            // The settings scroll as one column, inset 16 dp on the sides and bottom.
            ScreenKit.column(c, Modifiers.padding(Scrolls.verticalScroll(body, Scrolls.rememberScrollState(0, c)), 16f, 0f, 16f, 16f))
            ScreenKit.title("Display", c)
            ScreenKit.switchRow("Light theme", lightTheme, onTheme, true, c)
            ScreenKit.text("Display scale", 0L, c)
            // Two choices a row, so that each shows whole on a 320 dp screen at the Larger scale.
            for (two in DisplayScale.values().toList().chunked(2)) {
                ScreenKit.row(c, ScreenKit.fillWidth())
                for (s in two) {
                    // The label is the name with only its first letter capital: LARGER reads
                    // "Larger", with a tick on the current scale. The current scale's button is
                    // disabled.
                    ScreenKit.button(s.name.lowercase().replaceFirstChar { it.uppercase() } + if (s == scale) " ✓" else "",
                        { onScale.invoke(s) }, s != scale, null, c)
                }
                ScreenKit.end(c)
            }
            ScreenKit.text("Language", 0L, c)
            // Read from the preferences on every pass. With no activity or no stored tag the value
            // matches the System entry, so that entry is ticked.
            val language = activity?.getSharedPreferences("app_language", Context.MODE_PRIVATE)?.getString("tag", "") ?: ""
            for (two in LANGUAGES.chunked(2)) {
                ScreenKit.row(c, ScreenKit.fillWidth())
                for ((tag, name) in two) {
                    // The language goes through onTheme as a String tag, apart from the Boolean
                    // the light-theme switch sends.
                    ScreenKit.button(name + if (tag == language) " ✓" else "", { onTheme.invoke(tag) }, tag != language, null, c)
                }
                ScreenKit.end(c)
            }
            ScreenKit.switchRow("Keep screen on", keepScreenOn, onKeepScreenOn, true, c)
            ScreenKit.switchRow("Hide navigation bar", navbarHidden, onNavbarHidden, true, c)

            ScreenKit.title("Cell view", c)
            ScreenKit.switchRow("Hide serving cells", servingHidden, onServingHidden, true, c)
            ScreenKit.flipRow("Hide throughput", thputHidden, onThputHidden, true, c)
            ScreenKit.flipRow("Hide uplink", uplinkHidden, onUplinkHidden, true, c)
            ScreenKit.flipRow("Show ENDC separately", endcSeparate, onEndcSeparate, true, c)
            // One row for each SIM, each sending Pair(slot, bits) to onGnbBits.
            gnbBitsRow(1, gnbBitsSim1, onGnbBits, c)
            gnbBitsRow(2, gnbBitsSim2, onGnbBits, c)

            ScreenKit.title(Texts.stringResource(R.string.bands_title, c), c)
            ScreenKit.switchRow(Texts.stringResource(R.string.bands_hide_quick_select, c), quickSelectHidden, onQuickSelectHidden, true, c)
            ScreenKit.switchRow(Texts.stringResource(R.string.bands_hide_nr_mode, c), nrModeHidden, onNrModeHidden, true, c)
            ScreenKit.switchRow(Texts.stringResource(R.string.bands_hide_usage, c), usageHidden, onUsageHidden, true, c)
            ScreenKit.flipRow(Texts.stringResource(R.string.bands_combine_nr, c), nrCombined, onNrCombined, true, c)

            ScreenKit.title("Modem", c)
            ScreenKit.switchRow("DIAG cell details", diagEnabled, onDiagEnabled, true, c)
            ScreenKit.flipRow("Debug logging", debugLogging, onDebugLogging, true, c)
            // Built from hasNr, nrIndependent (null reads "unknown") and sim2Active.
            ScreenKit.text("Daemon busy: " + (if (hasNr) "yes" else "no") + ", NR SA: " +
                (when (nrIndependent) { true -> "yes"; false -> "no"; null -> "unknown" }) +
                ", SIM 2: " + (if (sim2Active) "active" else "inactive"), 0L, c)
            // A launch failure is both the status and the error: it shows once, as the error.
            if (daemonStatus != null && daemonStatus != daemonError) {
                composer.startReplaceGroup(-2081375013)
                ScreenKit.text(daemonStatus, 0L, c)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2081375014)
                composer.endReplaceGroup()
            }
            // Shown in the error colour whenever present, including when it equals the status
            // hidden above.
            if (daemonError != null) {
                composer.startReplaceGroup(-2081375015)
                ScreenKit.text(daemonError, colors.a(), c)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2081375016)
                composer.endReplaceGroup()
            }
            ScreenKit.flipRow("Daemon output", daemonOutput, onDaemonOutput, true, c)
            ScreenKit.flipRow("Safe mode", safeMode, onSafeMode, true, c)
            // One above the other: no two of them fit a 320 dp screen side by side at the Larger scale.
            ScreenKit.button("Restart daemon", onRestartDaemon, !busy, null, c)
            ScreenKit.button("Query modem", onRefreshSnapshot, !busy, null, c)
            ScreenKit.button("Re-initialise", onApplyAll, !busy, null, c)

            ScreenKit.title("Background", c)
            // Turning the switch on with API level 33 or higher first asks for the notification
            // permission. ListenerFactory then handles the new value with the session and the
            // replay state. Without a MainActivity nothing happens, and the enable flag passed is
            // false.
            ScreenKit.switchRow("Monitor in background", replay.value == true, object : Function1<Any?, Any?> {
                override fun invoke(a: Any?): Any? {
                    if (a == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) onNotificationPermission.invoke("android.permission.POST_NOTIFICATIONS")
                    val main = activity as? MainActivity ?: return kotlin.Unit
                    return ListenerFactory(main.uiState.session(), replay, main, 3).invoke(a)
                }
            }, activity is MainActivity, c)

            ScreenKit.title("Logging", c)
            ScreenKit.text(Texts.stringResource(R.string.log_settings_note, c), colors.mutedText(), c)
            ScreenKit.row(c, ScreenKit.fillWidth())
            // Only opens the dialog flag; the dialog itself is drawn after the body.
            ScreenKit.button("Logs", { logOpen.value = true }, true, null, c)
            ScreenKit.end(c)

            ScreenKit.title("Speed test", c)
            SpeedTestPanel.panel(activity, c)
            ScreenKit.end(c)
            composer.endReplaceGroup()
        }
        else -> {
            composer.startReplaceGroup(-2081375017)
            ScreenKit.column(c, Modifiers.padding(Scrolls.verticalScroll(body, Scrolls.rememberScrollState(0, c)), 16f, 0f, 16f, 16f))
            ScreenKit.row(c, ScreenKit.fillWidth())
            // The watched SIM's button is ticked and disabled; onSelectSim gets 1 or 2.
            ScreenKit.button("SIM 1" + if (slot == 1) " ✓" else "", { onSelectSim.invoke(1) }, slot != 1, null, c)
            ScreenKit.button("SIM 2" + if (slot == 2) " ✓" else "", { onSelectSim.invoke(2) }, slot != 2, null, c)
            ScreenKit.button("Refresh",
                { onSlotRefresh.invoke(slot, pinnedSlot, lockedEarfcns) }, !busy, null, c)
            ScreenKit.end(c)
            ScreenKit.flipRow("Stay on SIM $slot" + (pinnedSlot?.label?.let { " ($it)" } ?: ""), pinnedSlot != null, onPin, pinnedSlot != null, c)
            ScreenKit.button("Check SIM cards", { onSimStatus.invoke(slot) }, !busy, null, c)
            val ui = (activity as? MainActivity)?.uiState
            // Without the activity's UI state, the plain text panel is shown from the monitor's
            // status.
            if (ui == null) NetworkPanel.status(monitor.status.value as? CellularStatus, servingHidden, c) else {
                val sub = RefreshTask.subscription(ui, slot)
                // The SIM card status for the watched slot comes from the snapshot when there is
                // one; otherwise UNKNOWN.
                val card = (snapshot as? SimState)?.let { if (slot == 1) it.firstSimStatus else it.secondSimStatus } ?: SimCardStatus.UNKNOWN
                // A new flow on every pass, holding the monitor's current status with the active
                // flag true and empty maps.
                val page = MutableStateFlow(PlaybackState(slot, monitor.status.value as? CellularStatus, null, null, false, true,
                    emptyMap<Any, Any>(), false, emptyMap<Any, Any>(), false, null, null, null, null, false, null))
                // The page index is zero-based, so index 1 selects SIM 2. The page is invoked at
                // slot - 1 for the same reason.
                SimSlotPage(0, sub, page, SlotSelector { onSelectSim.invoke((it as Int) + 1) },
                    (snapshot as? SimState)?.sim2Available ?: sim2Active, card, gnbBitsSim2, gnbBitsSim1,
                    MutableStateFlow<Timeline>(sub.timeline), !servingHidden, !thputHidden, !uplinkHidden, PaletteSpec.of(colors), endcSeparate,
                    SlotCallback { onLockCell.invoke(it) }).invoke(PageScope.INSTANCE, slot - 1, c, 0)
            }
            LockPanel.panel(slot, snapshot as? SimState, lockedEarfcns, onEarfcnLock, onReadLocks, onClearLocks, busy, c)
            // The gNB bits of the watched slot.
            GnbBitsPanel.row(slot, if (slot == 2) gnbBitsSim2 else gnbBitsSim1, onGnbBits, c)
            ScreenKit.end(c)
            composer.endReplaceGroup()
        }
    }
    ScreenKit.end(c)

    // The log dialog, over everything while open.
    if (logOpen.value == true && activity is MainActivity) {
        composer.startReplaceGroup(-2081375018)
        LogDialogHost.dialog(activity, log, onStopLog, { logOpen.value = false }, c)
        composer.endReplaceGroup()
    } else {
        composer.startReplaceGroup(-2081375019)
        composer.endReplaceGroup()
    }
    LayoutPrimitives.endNode(c)

    // endRestartGroup gives null when nothing needs a restart. Otherwise the block redraws with
    // the same arguments and changed or 1.
    composer.endRestartGroup()?.block = object : Function2<Any?, Any?, Any?> {
        override fun invoke(a: Any?, b: Any?): Any? {
            mainScreen(
                monitor, onRefreshSnapshot, onNotificationPermission, log, onStopLog, nrModeHidden, onNrModeHidden,
                quickSelectHidden, onQuickSelectHidden, usageHidden, onUsageHidden, keepScreenOn, onKeepScreenOn,
                diagEnabled, onDiagEnabled, gnbBitsSim1, gnbBitsSim2, onGnbBits, onApplyBands, onResetDefaults,
                onDetach, onAttach, onReattach, refreshingPages, onRefreshPage, firstIndex, firstOffset, snapshot, hasNr,
                daemonOutput, onRestartDaemon, onDaemonOutput, safeMode, daemonStatus, daemonError, onSafeMode, notes,
                statusMessage, busy, statusIsError, onDismissStatus, servingHidden, onServingHidden, navbarHiddenAtStart,
                navbarHidden, onNavbarHidden, scale, onScale, lightTheme, onTheme, debugLogging, onDebugLogging, onSelectSim,
                onSlotRefresh, onReadLocks, onClearLocks, onLockCell, onSimStatus, pinnedSlot, onPin, lockedEarfcns,
                onEarfcnLock, sim2Active, onApplyAll, shownSlot, nrIndependent, showDetails, pendingItems, filter,
                onFilterChange, onClearFilter, nrCombined, onNrCombined, thputHidden, onThputHidden, uplinkHidden,
                onUplinkHidden, endcSeparate, onEndcSeparate, a as Composer, changed or 1,
            )
            return UnitValue.INSTANCE
        }
    }
}

/** The slot's remembered value, made by [init] on the first pass. */
@Suppress("UNCHECKED_CAST")
internal inline fun <T> Composer.rememberSlot(init: () -> T): T {
    // Remembered.EMPTY marks a slot not filled yet, so init runs only on the first pass and later
    // passes return the stored value. The calls must keep the same order across passes, or a slot
    // comes back holding another call's value and the unchecked cast fails later.
    var value = rememberedValue()
    if (value === Remembered.EMPTY) {
        value = init()
        updateRememberedValue(value)
    }
    return value as T
}

/** A Supplier that sends the opposite of [current] to an on/off action. */
internal fun flipOf(action: Action, current: Boolean): Supplier = object : Supplier {
    // current is captured when the supplier is made: built with true, every call sends false.
    override fun invoke(): Any? = action.invoke(!current)
}

private fun tabButton(icon: VectorIcon?, label: String, selected: Boolean, onClick: () -> Unit, c: ComposerBase) {
    c.a0(-1512204871)
    val colors = ScreenKit.colors(c)
    // The selected tab is drawn in the primary colour, the others in the muted colour.
    val tint = if (selected) colors.primary() else colors.mutedText()
    // Weight 1 on each button makes the three tabs share the row's width equally.
    val area = ModifierUtils.clickable(Modifiers.padding(ScreenKit.weight(1f), 4f, 4f, 4f, 4f), null, null, true,
        SemanticRole(4), onClick, 0)
    LayoutPrimitives.startNode(c, ColumnPolicies.columnPolicy(Arrangement.Top, WindowAlignments.CENTER_HORIZONTALLY, c, 0), area)
    if (icon != null) IconView.icon(icon, label, Modifiers.size(EmptyModifier.INSTANCE, 24f), tint, c, 0, 0)
    // The label is 13 sp, and medium weight on the selected tab.
    ScreenKit.text(label, null, tint, TextUnits.sp(13f), if (selected) FontWeight.Medium else null, c)
    LayoutPrimitives.endNode(c)
    c.p(false)
}

private fun noteRow(text: String, color: Long, onDismiss: Any, c: ComposerBase) {
    c.a0(-1512204872)
    ScreenKit.row(c, Modifiers.padding(ScreenKit.fillWidth(), 16f, 4f, 16f, 4f))
    // The text takes the free width so the dismiss button stays at the end of the row.
    ScreenKit.text(text, ScreenKit.weight(1f), color, 0L, null, c)
    ScreenKit.button("✕", onDismiss, true, null, c)
    ScreenKit.end(c)
    c.p(false)
}

/** The gNB ID length of a SIM (22 to 32 bits) with a step down and up. */
private fun gnbBitsRow(slot: Int, bits: Int, onGnbBits: Action, c: ComposerBase) {
    c.a0(-1512204873)
    ScreenKit.row(c, ScreenKit.fillWidth())
    ScreenKit.text("gNB ID bits, SIM $slot: $bits", ScreenKit.weight(1f), 0L, 0L, null, c)
    // The range is kept only by enabling: at 22 the minus button is disabled, and at 32 the plus
    // button. Each step sends Pair(slot, bits ± 1).
    ScreenKit.button("−", { onGnbBits.invoke(Pair(slot, bits - 1)) }, bits > 22, null, c)
    ScreenKit.button("+", { onGnbBits.invoke(Pair(slot, bits + 1)) }, bits < 32, null, c)
    ScreenKit.end(c)
    c.p(false)
}

/** The watched SIM's live cells as text lines. */
object NetworkPanel {
    @JvmStatic
    fun status(status: CellularStatus?, servingHidden: Boolean, c: ComposerBase) {
        c.a0(-1512204874)
        // With no status yet, a spinner and the refreshing text are shown.
        if (status == null) {
            c.a0(-1512204880)
            ScreenKit.row(c, ScreenKit.fillWidth())
            Texts.progressIndicator(Modifiers.size(EmptyModifier.INSTANCE, 24f), null, 0f, 0f, c, 0)
            ScreenKit.text(Texts.stringResource(R.string.common_refreshing, c), 0L, c)
            ScreenKit.end(c)
            c.p(false)
        } else {
            c.a0(-1512204881)
            // Only the parts that are present are joined with " · ", as in "SIM 1 · label ·
            // roaming".
            ScreenKit.title(listOfNotNull("SIM ${status.sim}", status.label, status.plmn?.toString(),
                if (status.roaming == true) "roaming" else null).joinToString(" · "), c)
            c.a0(-1512204882)
            if (!servingHidden) {
                // The hide flag drops only the serving lines; the neighbour count is always shown.
                for (cell in status.cells.orEmpty()) ScreenKit.text(cellLine(cell), 0L, c)
            }
            c.p(false)
            val neighbours = status.neighbors.orEmpty()
            ScreenKit.text("Neighbours: " + neighbours.size, ScreenKit.colors(c).mutedText(), c)
            c.p(false)
        }
        c.p(false)
    }

    @JvmStatic
    fun cellLine(cell: Any?): String = when (cell) {
        is CellRecord -> listOfNotNull(cell.label, cell.band, cell.arfcn?.let { "ARFCN $it" }, cell.pci?.let { "PCI $it" },
            cell.rsrp?.let { "RSRP %.1f".format(it) }, cell.rsrq?.let { "RSRQ %.1f".format(it) },
            cell.sinr?.let { "SINR %.1f".format(it) }).joinToString("  ")
        is CellSnapshot -> listOfNotNull(cell.band?.label, "${cell.arfcnLabel} ${cell.arfcn}", "${cell.idLabel} ${cell.id}",
            cell.note).joinToString("  ")
        else -> cell.toString()
    }
}

/**
 * The speed test: download or upload against the stored target (SpeedTestConfig, set in its field) for
 * [SPEED_TEST_SECONDS] seconds over four connections, showing Mbit/s each second, the seconds left
 * and the transfer error.
 */
object SpeedTestPanel {
    /**
     * Held in the object, so the result and the running job outlive the composition and are shared
     * by every panel.
     */
    private val state = ComposeUtils.stateOf(SpeedState())
    private var job: Job? = null

    @JvmStatic
    fun start(activity: MainActivity, upload: Boolean): Job {
        // Any earlier test is cancelled, so at most one runs at a time.
        job?.cancel()
        val context: Context = activity.applicationContext
        val started = activity.getUiState().session().launch {
            val url = SpeedTestConfig.storedUrl(context)
            // With no stored server, the state shows the error and no test runs.
            if (url == null) {
                state.value = SpeedState(upload = upload, error = "No speed test server set")
                return@launch
            }
            val tester = TrafficTester()
            // The end keeps the last second's rate on screen.
            val mirror = launch { tester.pingConfig.collect { if (it.running) state.value = it } }
            // coroutineScope returns only after every coroutine started in it has finished. The
            // deadline is now plus 10 × 1,000,000,000 ns.
            coroutineScope {
                SpeedMeasureLoop(this, SpeedTestConfig(url, 4, upload), tester,
                    System.nanoTime() + SPEED_TEST_SECONDS * 1_000_000_000L)
            }
            mirror.cancel()
            // The final state takes the tester's last value but keeps the speed last mirrored.
            // This line is not reached when stop cancels the job first.
            state.value = tester.pingConfig.value.copy(speed = (state.value as SpeedState).speed)
        }
        job = started
        return started
    }

    @JvmStatic
    fun stop() {
        // Cancelling stops the test. The state keeps its last speed but shows not running and 0 s
        // left.
        job?.cancel()
        val last = state.value as SpeedState
        state.value = last.copy(running = false, remaining = 0)
    }

    @JvmStatic
    fun current(): SpeedState = state.value as SpeedState

    @JvmStatic
    fun panel(activity: Activity?, c: ComposerBase) {
        c.a0(-1512204878)
        val s = state.value as SpeedState
        // Remembered, starting from the stored URL, or empty when there is none or no activity.
        val url = (c as Composer).rememberSlot { ComposeUtils.stateOf(activity?.let { SpeedTestConfig.storedUrl(it) } ?: "") }
        TextEntry.field(url.value as String, object : Function1<Any?, Any?> {
            override fun invoke(a: Any?): Any? {
                url.value = a
                // Every edit is stored at once, so the next test reads it through storedUrl.
                activity?.let { SpeedTestConfig.storeUrl(it, a as String) }
                return kotlin.Unit
            }
        }, "Server URL", android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_URI, null, c)
        val rate = CellInfoParsingKt.formatThroughputLabel(TextMeasure(null, null, null),
            if (s.upload) "Upload" else "Download", s.speed, null).text
        // While running, the seconds left follow the rate, as in "· 7 s".
        ScreenKit.text(rate + (if (s.running) " · ${s.remaining} s" else ""), null, 0L, TextUnits.sp(18f), FontWeight.Medium, c)
        ScreenKit.text(s.error ?: "", ScreenKit.colors(c).a(), c)
        ScreenKit.row(c, ScreenKit.fillWidth())
        val main = activity as? MainActivity
        // Starting needs a MainActivity and no test running; Stop is enabled only while one runs.
        ScreenKit.button("Download", { main?.let { start(it, false) } }, main != null && !s.running, null, c)
        ScreenKit.button("Upload", { main?.let { start(it, true) } }, main != null && !s.running, null, c)
        ScreenKit.button("Stop", { stop() }, s.running, null, c)
        ScreenKit.end(c)
        c.p(false)
    }
}
