package unnamed

import android.text.InputType
import android.view.HapticFeedbackConstants
import android.view.View
import dev.qcom.bandmenu.MainActivity
import dev.qcom.bandmenu.staging.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * The cell-lock and EARFCN entry screens of the Network destination. They work with
 * EarfcnInputHandler (the typed EARFCN, the slot, the DialogState it publishes),
 * ErrorStatusReporter (the status line of that DialogState), CellLockUpdater (the locks read back
 * into the SimState) and BandComposables.validateGnbId (the gNB ID bits).
 */

/**
 * The lock tools of a SIM: the EARFCN-only lock (an empty field unlocks; a value that is not a
 * number, above 65535 or with no LTE band is refused with lock_earfcn_invalid) with its status
 * line, the locks read back from the modem, reading them and clearing them all. The cells to lock
 * to are listed on the slot page (SlotContent).
 */
object LockPanel {
    /** Code of the EARFCN-only lock's status line (EarfcnInputHandler's DialogState). */
    private const val EARFCN_ONLY = 7

    @JvmStatic
    fun panel(slot: Int, state: SimState?, lockedEarfcns: Map<*, *>?, onEarfcnLock: Action, onReadLocks: Action,
              onClearLocks: Action, busy: Boolean, c: ComposerBase) {
        c.a0(-1512204875)
        val composer = c as Composer
        val text = composer.rememberSlot { ComposeUtils.stateOf("") }
        val lines = composer.rememberSlot { MutableValue(emptyMap<Int, StatusMessage>()) }
        val jobs = composer.rememberSlot { HashMap<Int, Job?>() }
        val view = composer.consume(CompositionLocals.view) as View
        val activity = StateHelpers.activityOf(view.context) as? MainActivity
        val colors = ScreenKit.colors(c)

        ScreenKit.title("EARFCN-only lock, SIM $slot", c)
        val locked = lockedEarfcns?.get(slot) as? Int
        ScreenKit.text("Locked: " + (if (locked != null && locked > 0) "EARFCN $locked" else Texts.stringResource(R.string.common_none, c)), 0L, c)
        TextEntry.field(text.value as String, object : Function1<Any?, Any?> {
            override fun invoke(value: Any?): Any? {
                text.value = value
                return kotlin.Unit
            }
        }, "EARFCN (empty unlocks)", InputType.TYPE_CLASS_NUMBER, null, c)
        ScreenKit.row(c, ScreenKit.fillWidth())
        ScreenKit.button("Lock EARFCN", {
            if (activity != null) lockEarfcn(activity, slot, text.value as String, lines, jobs, onReadLocks, view)
        }, !busy && activity != null, null, c)
        ScreenKit.button("Unlock", { text.value = ""; onEarfcnLock.invoke(Pair(slot, 0)) }, !busy, null, c)
        ScreenKit.end(c)
        @Suppress("UNCHECKED_CAST")
        for (line in (lines.value as Map<Int, StatusMessage>).values)
            ScreenKit.text(line.text, when {
                line.color == UnitValue.failureColor -> colors.a()
                line.color == UnitValue.successColor && ThemePrefs.isDark() -> UnitValue.darkSuccessColor
                else -> line.color
            }, c)

        ScreenKit.title("Cell locks, SIM $slot", c)
        val lte = if (slot == 2) state?.sim2Config else state?.sim1Config
        val nr = if (slot == 2) state?.sim2NetworkInfo else state?.sim1NetworkInfo
        val cells = lte?.lockedCells.orEmpty().map { "LTE PCI ${it.pci} EARFCN ${it.arfcn}" } +
            nr?.lockedCells.orEmpty().map { cell ->
                listOfNotNull("NR", "PCI ${cell.pci}".takeIf { cell.pci > 0 }, "NR-ARFCN ${cell.arfcn}",
                    cell.band?.let { "n$it" }, cell.scs?.let { "$it kHz" }).joinToString(" ")
            }
        c.a0(-1512204883)
        if (cells.isEmpty()) ScreenKit.text(Texts.stringResource(R.string.common_none, c), colors.mutedText(), c)
        for (cell in cells) ScreenKit.text(cell, 0L, c)
        c.p(false)
        ScreenKit.row(c, ScreenKit.fillWidth())
        ScreenKit.button("Read locks", { onReadLocks.invoke(slot) }, !busy, null, c)
        ScreenKit.button("Clear all locks", { onClearLocks.invoke(slot) }, !busy, null, c)
        ScreenKit.end(c)
        c.p(false)
    }

    /**
     * Runs the EARFCN-only lock of [text] on [slot] (EarfcnInputHandler), shows its outcome as a
     * status line for a while (ErrorStatusReporter) and reads the locks back when it was set.
     */
    private fun lockEarfcn(activity: MainActivity, slot: Int, text: String, lines: MutableValue, jobs: HashMap<Int, Job?>,
                           onReadLocks: Action, view: View) {
        val ui = activity.uiState
        val session = ui.session()
        session.launch {
            val outcome = MutableValue(null)
            EarfcnInputHandler(ui.refresher, text, activity, slot, ui.dpadRight as MutableState<Any?>, outcome).invoke()
            val dialog = outcome.value as DialogState? ?: return@launch
            val notifier = object : Supplier {
                override fun invoke(): Any? = view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            }
            ErrorStatusReporter(dialog, slot - 1, "%s lock set", activity.getString(R.string.lock_rejected), notifier, jobs,
                session, MutableValue(null), MutableValue(null), lines).invoke(session)
            if (dialog.succeeded) onReadLocks.invoke(slot)
        }
    }
}

/**
 * The gNB ID length of a SIM, typed as "id_bits gnb...": the bits (22 to 32) and at least one
 * known gNB ID of the network that must fit them. A valid entry goes to onGnbBits as
 * Pair(slot, bits); otherwise the validator's message is shown.
 */
object GnbBitsPanel {
    @JvmStatic
    fun row(slot: Int, bits: Int, onGnbBits: Action, c: ComposerBase) {
        c.a0(-1512204884)
        val composer = c as Composer
        val text = composer.rememberSlot { ComposeUtils.stateOf("") }
        val error = composer.rememberSlot { ComposeUtils.stateOf(null) }
        ScreenKit.title("gNB ID bits, SIM $slot: $bits", c)
        TextEntry.field(text.value as String, object : Function1<Any?, Any?> {
            override fun invoke(value: Any?): Any? {
                text.value = value
                error.value = null
                return kotlin.Unit
            }
        }, "id_bits gnb...", InputType.TYPE_CLASS_TEXT, null, c)
        ScreenKit.button("Set gNB bits", {
            val message = apply(slot, text.value as String, onGnbBits)
            error.value = message
        }, true, null, c)
        val message = error.value as String?
        c.a0(-1512204885)
        if (message != null) ScreenKit.text(message, ScreenKit.colors(c).a(), c)
        c.p(false)
        c.p(false)
    }

    /** Validates "id_bits gnb..." and hands a valid bit count on; the validator's message otherwise. */
    @JvmStatic
    fun apply(slot: Int, text: String, onGnbBits: Action): String? {
        val words = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val bits = words.firstOrNull()?.toIntOrNull()
        val message = BandComposables.validateGnbId(bits, ArrayList(words.drop(1).map { it.toLongOrNull() }))
        if (message == null) onGnbBits.invoke(Pair(slot, bits))
        return message
    }
}
