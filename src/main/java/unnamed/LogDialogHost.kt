/*
 * Builds the log dialog inside a composition. It remembers the log callbacks, a refresh counter
 * and three nullable states: the row waiting for delete confirmation and the targets of the raw
 * and GeoJSON exports. It wires all of them into a LogScreen drawn on a card over a full-size
 * scrim. LoggerWatch runs as an effect and bumps the counter on each logger state emission. The
 * counter is read just before the logs are listed. The two export callbacks read the target state
 * that a row's export action stored before launching the picker, so that state must be set before
 * the picker returns.
 */
package unnamed

import android.net.Uri
import dev.qcom.bandmenu.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The log dialog, opened from the settings' Logs button: LogScreen on a card over a scrim, with the
 * list of recorded logs, the GPS and raw switches, start and stop, and the two export launchers
 * (raw .ndjson and GeoJSON, each asking for the file to write).
 */
object LogDialogHost {
    @JvmStatic
    fun dialog(activity: MainActivity, log: TextTuple, onStopLog: Action, onClose: () -> Unit, c: ComposerBase) {
        c.a0(-1188301561)
        val composer = c as Composer
        val ui = activity.getUiState()
        val session = ui.session()
        // Remembered, so the same LogCallbacks, and with it the same logs object, is used across
        // recompositions.
        val callbacks = composer.rememberSlot { LogCallbacks(ui.logger) }
        val logs = callbacks.logs
        val refresh = composer.rememberSlot { Counter(0) }
        val scope = RuntimeHelpers.x(c)
        // Holds the name of the row awaiting confirmation; null while no delete is pending.
        val pendingDelete = composer.rememberSlot { ComposeUtils.stateOf(null) }
        val exportTarget = composer.rememberSlot { ComposeUtils.stateOf(null) }
        val geoJsonTarget = composer.rememberSlot { ComposeUtils.stateOf(null) }
        // A session started or stopped elsewhere (or a new poll record) reloads the list.
        val watch = composer.rememberSlot { LoggerWatch(ui.logger, refresh) }
        // The effect is keyed on Unit, so the watch starts once while the dialog stays composed.
        EffectsKt.launch(watch, composer, UnitValue.INSTANCE)
        // The target is read when the picker answers, not when the launcher is built. A result
        // that is not a Uri, or a missing target, launches nothing.
        val exportRaw = StateHelpers.derive(ResultContract(2), object : Action {
            override fun invoke(result: Any?): Any? {
                val name = (exportTarget.value as LogFileInfo?)?.name
                if (result is Uri && name != null) {
                    TaskLauncher.launch(session, null, null, CellLockCoroutine(activity, logs, name, result, null, 10), 3)
                }
                return kotlin.Unit
            }
        }, composer, 0) as LogCallback
        val exportGeoJson = StateHelpers.derive(ResultContract(2), object : Action {
            override fun invoke(result: Any?): Any? {
                val name = (geoJsonTarget.value as LogFileInfo?)?.name
                if (result is Uri && name != null) {
                    // The file work runs on Dispatchers.IO. The count that comes back (points
                    // written, 0, or null on failure) is then handed to showExportResult in the
                    // session's context.
                    session.launch {
                        val count = withContext(Dispatchers.IO) { logs.exportGeoJson(name, activity, result) }
                        showExportResult(activity.resources, activity, count)
                    }
                }
                return kotlin.Unit
            }
        }, composer, 0) as LogCallback

        // Read here so the list taken on the next line follows each change of the counter.
        refresh.getIntValue()
        // A new state each pass, holding the list as it is at this moment.
        val entries = ComposeUtils.stateOf(logs.list())
        val config = LogConfig(log.gps, log.raw, log.onGpsChange, log.onRawChange,
            object : Supplier {
                override fun invoke(): Any? {
                    // Starts with the current GPS choice, then bumps the counter so the list is
                    // taken again with the new session.
                    log.onStart.invoke(log.gps)
                    refresh.set(refresh.getIntValue() + 1)
                    return kotlin.Unit
                }
            },
            object : Supplier {
                override fun invoke(): Any? {
                    onStopLog.invoke(kotlin.Unit)
                    refresh.set(refresh.getIntValue() + 1)
                    return kotlin.Unit
                }
            })
        val screen = LogScreen(config, entries, ui.logger.session(), pendingDelete, scope, callbacks, activity, refresh,
            exportRaw, exportGeoJson, exportTarget, geoJsonTarget, object : Supplier {
                override fun invoke(): Any? {
                    onClose()
                    return kotlin.Unit
                }
            })

        val colors = ScreenKit.colors(c)
        // Tapping anywhere on the scrim outside the card closes the dialog.
        val scrim = ModifierUtils.clickable(Modifiers.background(Sizes.FILL_MAX_SIZE, colors.k(), RectangleShape.INSTANCE),
            null, null, true, null, onClose, 0)
        LayoutPrimitives.startNode(c, BoxLayout.boxMeasurePolicy(BoxLayout.CENTER, false), scrim)
        val card = Modifiers.padding(
            Modifiers.background(Modifiers.clip(Modifiers.padding(ScreenKit.fillWidth(), 24f, 24f, 24f, 24f), Cards.SHAPE),
                colors.j(), Cards.SHAPE),
            16f, 16f, 16f, 16f)
        // The card's click handler does nothing. Taps on the card are taken here instead of
        // reaching the scrim, which would close the dialog.
        ScreenKit.column(c, ModifierUtils.clickable(card, null, null, true, null, {}, 0))
        RuntimeHelpers.d0(-1188301562, screen, c).invoke(c, 0)
        ScreenKit.end(c)
        LayoutPrimitives.endNode(c)
        c.p(false)
    }
}

/** Counts the logger's state changes into [tick], so the log list is read again. */
class LoggerWatch(private val logger: SessionLogger, private val tick: Counter) : SuspendFunction2 {
    /**
     * Adds one to the counter for every value the logger's state emits, for as long as the
     * effect's coroutine runs.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? = startSuspending(completion) {
        @Suppress("UNCHECKED_CAST")
        (logger.state as Flow<Any?>).collect { tick.set(tick.getIntValue() + 1) }
        kotlin.Unit
    }
}
