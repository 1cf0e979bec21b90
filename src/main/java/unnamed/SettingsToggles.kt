package unnamed

import android.content.Intent
import android.os.Build
import android.util.Log
import dev.qcom.bandmenu.MainActivity
import dev.qcom.bandmenu.ReplayService
import kotlinx.coroutines.launch

/** Starts or stops the foreground service that keeps the monitor running in the background (replay_enabled). */
internal fun applyReplay(activity: MainActivity, enabled: Boolean) {
    val intent = Intent(activity, ReplayService::class.java)
    activity.uiState.logger.replayEnabled = enabled
    // While a session records, the service keeps its logging notification; the stop applies replayEnabled.
    if (activity.uiState.logger.session() != null) return
    if (!enabled) {
        activity.stopService(intent)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        activity.startForegroundService(intent)
    } else {
        activity.startService(intent)
    }
}

/** Shows [value] in [state] at once and stores it as setting [setting] (SettingFlow's numbering). */
internal fun storeSetting(session: Session, state: MutableState<Any?>, activity: MainActivity, setting: Int, value: Boolean) {
    state.value = value
    session.launch { actionCoroutine(setting, activity, value) }
}

/**
 * On/off switches of the screen: kind 0..9 store the switch's new value (the argument) as the
 * setting [SETTING] names. The three-argument form is the EARFCN-only lock of a slot: its argument
 * is (slot, EARFCN) as a Pair, EARFCN 0 unlocking, and [state] the per-slot map of locked EARFCNs.
 */
class ListenerFactory : Action {
    private val session: Session
    private val state: MutableState<Any?>
    private val activity: MainActivity
    private val kind: Int

    constructor(session: Session, state: MutableState<Any?>, activity: MainActivity, kind: Int) {
        this.session = session
        this.state = state
        this.activity = activity
        this.kind = kind
    }

    constructor(session: Session, activity: MainActivity, lockedEarfcns: MutableState<Any?>) {
        this.session = session
        this.state = lockedEarfcns
        this.activity = activity
        this.kind = -1
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        if (kind >= 0) {
            storeSetting(session, state, activity, SETTING[kind], value as Boolean)
            if (kind == 3) applyReplay(activity, value)
        } else {
            val (slot, earfcn) = value as Pair<Int, Int>
            session.launch {
                val error = ValueHolder<Any?>()
                applyEarfcnOnlyLock(activity, slot, earfcn, null, error, state as MutableState<Map<Int, Int>>)
                error.value?.let { Log.w("QcomBand", "EARFCN-only lock SIM $slot: $it") }
            }
        }
        return kotlin.Unit
    }

    companion object {
        /**
         * 0 diag_enabled, 1 serving_hidden, 2 navbar_hidden, 3 replay_enabled (also starting or
         * stopping the background service), 4 log_gps, 5 log_raw, 6 nr_mode_hidden,
         * 7 quick_select_hidden, 8 usage_setting_hidden, 9 keep_screen_on.
         */
        @JvmField
        val SETTING = intArrayOf(7, 8, 14, 4, 5, 6, 3, 0, 2, 12)
    }
}

/**
 * Flips an on/off setting: kind 0 debug_logging (the state the start sequence reads to turn on the
 * daemon's verbose logging; storing it sends verbose_set), 1 nr_combined, 2 thput_hidden,
 * 3 uplink_hidden, 4 endc_separate.
 */
class StateAction(
    private val session: Session,
    private val state: MutableState<Any?>,
    private val activity: MainActivity,
    private val kind: Int,
) : Supplier {
    override fun invoke(): Any? {
        val value = state.value != true
        storeSetting(session, state, activity, SETTING[kind], value)
        return kotlin.Unit
    }

    companion object {
        @JvmField
        val SETTING = intArrayOf(11, 1, 9, 10, 13)
    }
}
