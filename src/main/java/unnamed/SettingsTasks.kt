package unnamed

import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import dev.qcom.bandmenu.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/** Runs [block] as the body of a suspend function called with [completion]. */
@Suppress("UNCHECKED_CAST")
internal fun startSuspending(completion: Any?, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

/** Hides or shows the navigation bar (navbar_hidden); a hidden bar comes back for a moment on a swipe. */
internal fun applyNavigationBar(activity: Activity, hidden: Boolean) {
    activity.runOnUiThread {
        val window = activity.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController ?: return@runOnUiThread
            if (hidden) {
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(WindowInsets.Type.navigationBars())
            } else {
                controller.show(WindowInsets.Type.navigationBars())
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                if (hidden) View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY else 0
        }
    }
}

/**
 * Two things under one name. (activity, _, 4): MainActivity's blocking start read, giving whether
 * the navigation bar is hidden, so the first frame already has it right. (owner): the store's
 * first read of its file, done once whoever asks first ([awaitReady]).
 */
class StartupTask : Function2<Any?, Any?, Any?> {
    private val activity: MainActivity?
    private val owner: RefreshController?
    private val kind: Int
    private val once = Mutex()

    @Volatile
    private var ready = false

    constructor(activity: MainActivity, cont: Any?, kind: Int) {
        this.activity = activity
        this.owner = null
        this.kind = kind
    }

    constructor(owner: RefreshController) {
        this.activity = null
        this.owner = owner
        this.kind = 0
    }

    suspend fun awaitReady() {
        if (ready) return
        once.withLock {
            if (!ready) {
                val store = owner!!
                val state = store.readFromDisk()
                store.state.b(state)
                ready = state is IndexedPayload
            }
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? = startSuspending(completion) {
        SettingFlow(SettingsStore.of(activity!!).data(), NAVBAR_HIDDEN).first() == true
    }

    companion object {
        const val NAVBAR_HIDDEN = 14
    }
}

/**
 * Kind 24 stores the NR SA capability the daemon reported (nr_independent_supported). Kind 12
 * belongs to text selection's gesture handling and has nothing to store.
 */
class LaunchTask(private val first: Any?, private val second: Any?, cont: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = startSuspending(completion) {
        if (kind == 24) {
            val supported = (second as NrCapability).independentSupported
            if (supported != null) {
                SharedFunctions.edit(FlagStores.of(first as MainActivity), BooleanSettingUpdate(supported, null, 1))
            }
        }
        kotlin.Unit
    }
}

/**
 * Mirrors a stored setting into [state] for as long as the screen runs. Kind 8 gives the band
 * filter (SettingsState); kind 10 nr_independent_supported (null until known); every other kind
 * the boolean setting [SETTING] names, in SettingFlow's numbering. Kind 7 (navbar_hidden) also
 * applies it to the window, kind 16 (replay_enabled) starts the background service when on.
 */
class CollectTask(
    private val activity: MainActivity,
    private val state: MutableState<Any?>,
    cont: Any?,
    private val kind: Int,
) : SuspendFunction2 {
    override fun invoke(scope: Any?, completion: Any?): Any? = startSuspending(completion) {
        val data = SettingsStore.of(activity).data()
        if (kind == 8) {
            data.map { SettingsStore.filterSettings(it) }.distinctUntilChanged().collect { state.value = it }
        } else {
            SettingFlow(data, SETTING[kind]).distinctUntilChanged().collect {
                state.value = it
                if (kind == 7) applyNavigationBar(activity, it == true)
                if (kind == 16 && it == true) applyReplay(activity, true)
            }
        }
        kotlin.Unit
    }

    companion object {
        /**
         * 0 debug_logging, 1 nr_mode_hidden, 2 quick_select_hidden, 3 usage_setting_hidden,
         * 4 keep_screen_on, 5 diag_enabled, 6 serving_hidden, 7 navbar_hidden, 9 endc_separate,
         * 10 nr_independent_supported, 11 nr_combined, 12 thput_hidden, 13 uplink_hidden,
         * 14 log_gps, 15 log_raw, 16 replay_enabled.
         */
        @JvmField
        val SETTING = intArrayOf(11, 3, 0, 2, 12, 7, 8, 14, -1, 13, 15, 1, 9, 10, 5, 6, 4)
    }
}

/** Kind 0 mirrors gnb_bits_sim1, kind 1 gnb_bits_sim2 (gNB ID length, 22 bits unless set). */
class CounterCollectTask(
    private val activity: MainActivity,
    private val counter: Counter,
    cont: Any?,
    private val kind: Int,
) : SuspendFunction2 {
    override fun invoke(scope: Any?, completion: Any?): Any? = startSuspending(completion) {
        val key = if (kind == 1) WindowHelper.gnbBitsSim2Key else WindowHelper.gnbBitsSim1Key
        SettingsStore.of(activity).data().map { it[key] ?: 22 }.distinctUntilChanged().collect { counter.set(it) }
        kotlin.Unit
    }
}

/** Kind 5 applies keep_screen_on: while [state] holds true the window keeps the screen on. */
class FlagCollector(
    private val activity: MainActivity,
    private val state: MutableState<Any?>,
    cont: Any?,
    private val kind: Int,
) : SuspendFunction2 {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val on = state.value == true
        activity.runOnUiThread {
            if (on) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        return kotlin.Unit
    }
}

/** The follow-up of a settings change; kind 1 (debug_logging) sets the daemon's verbose logging. */
suspend fun postActionCoroutine(kind: Int, activity: MainActivity, value: Boolean) {
    if (kind != 1) return
    try {
        activity.uiState.daemon.send(JSONObject().put("cmd", "verbose_set").put("verbose", value))
    } catch (e: Exception) {
        Log.w("QcomBand", "verbose_set failed", e)
    }
}

/** The settings actions' setters, by ActionCoroutine kind (SettingFlow's numbering): WindowHelper's save methods. */
suspend fun WindowHelper.Companion.awaitFlagS(store: PrefStore, value: Boolean) = WindowHelper(0).saveQuickSelectHidden(store, value)
suspend fun WindowHelper.Companion.awaitFlagT(store: PrefStore, value: Boolean) = WindowHelper(0).saveNrCombined(store, value)
suspend fun WindowHelper.Companion.awaitFlagA(store: PrefStore, value: Boolean) = WindowHelper(0).saveUsageSettingHidden(store, value)
suspend fun WindowHelper.Companion.awaitFlagO(store: PrefStore, value: Boolean) = WindowHelper(0).saveNrModeHidden(store, value)
suspend fun WindowHelper.Companion.awaitFlagB(store: PrefStore, value: Boolean) = WindowHelper(0).saveReplayEnabled(store, value)
suspend fun WindowHelper.Companion.awaitFlagC(store: PrefStore, value: Boolean) = WindowHelper(0).saveLogGps(store, value)
suspend fun WindowHelper.Companion.awaitFlagD(store: PrefStore, value: Boolean) = WindowHelper(0).saveLogRaw(store, value)
suspend fun WindowHelper.Companion.awaitFlagR(store: PrefStore, value: Boolean) = WindowHelper(0).saveDiagEnabled(store, value)
suspend fun WindowHelper.Companion.awaitFlagP(store: PrefStore, value: Boolean) = WindowHelper(0).saveServingHidden(store, value)
suspend fun WindowHelper.Companion.awaitFlagU(store: PrefStore, value: Boolean) = WindowHelper(0).saveThputHidden(store, value)
suspend fun WindowHelper.Companion.awaitFlagV(store: PrefStore, value: Boolean) = WindowHelper(0).saveUplinkHidden(store, value)
suspend fun WindowHelper.Companion.awaitFlagN(store: PrefStore, value: Boolean) = WindowHelper(0).saveDebugLogging(store, value)
suspend fun WindowHelper.Companion.awaitFlagZ(store: PrefStore, value: Boolean) = WindowHelper(0).saveKeepScreenOn(store, value)
suspend fun WindowHelper.Companion.awaitFlagW(store: PrefStore, value: Boolean) = WindowHelper(0).saveEndcSeparate(store, value)
suspend fun WindowHelper.Companion.awaitFlagE(store: PrefStore, value: Boolean) = WindowHelper(0).saveNavbarHidden(store, value)
suspend fun WindowHelper.Companion.awaitFlagY(store: PrefStore, value: Boolean) = WindowHelper(0).saveNrIndependentSupported(store, value)

/** The app state's coroutine scope: work started from the screen runs here on the main thread. */
class Session : TaskScope {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate

    @JvmField
    val entries: MutableList<Any?> = ArrayList()

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext = job + dispatcher

    fun close() {
        cancel()
    }
}
