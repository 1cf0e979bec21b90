package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import dev.qcom.bandmenu.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The main screen's callbacks that BandMenuComposable builds for the tools of the screen
 * (MainScreen.kt says how the screen calls them).
 */

private const val FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
private const val COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"

internal fun granted(activity: MainActivity, permission: String): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

/**
 * Kind 9, the log's start action, called with whether GPS is wanted: without a location
 * permission it asks for one first (the answer starts the session through SupplierAction),
 * otherwise it starts the session at once. Kind 8 takes Pair(slot, bits): a SIM's gNB ID length
 * (22 to 32), shown at once and stored as gnb_bits_sim1/2.
 */
class ListenerHolder : Action {
    private val kind: Int
    private val activity: MainActivity
    private val session: Session
    private val startLog: Supplier?
    private val launcher: ResultLauncher?
    private val sim2Bits: Counter?
    private val sim1Bits: Counter?

    constructor(activity: MainActivity, session: Session, startLog: Supplier, launcher: ResultLauncher, kind: Int) {
        this.kind = kind
        this.activity = activity
        this.session = session
        this.startLog = startLog
        this.launcher = launcher
        this.sim2Bits = null
        this.sim1Bits = null
    }

    constructor(session: Session, sim2Bits: Counter, sim1Bits: Counter, activity: MainActivity, kind: Int) {
        this.kind = kind
        this.activity = activity
        this.session = session
        this.startLog = null
        this.launcher = null
        this.sim2Bits = sim2Bits
        this.sim1Bits = sim1Bits
    }

    override fun invoke(a: Any?): Any? {
        if (kind == 8) {
            val (slot, bits) = a as Pair<*, *>
            val bitCount = bits as Int
            if (bitCount in 22..32) {
                (if (slot == 2) sim2Bits else sim1Bits)!!.set(bitCount)
                session.launch { WindowHelper(0).saveGnbBits(FlagStores.of(activity), slot as Int, bitCount) }
            }
        } else if (a == true && !granted(activity, FINE_LOCATION) && !granted(activity, COARSE_LOCATION)) {
            launcher!!.launch(arrayOf(FINE_LOCATION, COARSE_LOCATION))
        } else {
            startLog!!.invoke()
        }
        return kotlin.Unit
    }
}

/** Starts a logging session (CellLockController kind 1), reporting failure in the screen's message. */
class SessionCallback(
    private val session: Session,
    private val activity: MainActivity,
    private val locationOff: MutableBoolState,
    private val message: MutableBoolState,
    private val failed: MutableBoolState,
) : Supplier {
    override fun invoke(): Any? {
        TaskLauncher.launch(session, null, null,
            CellLockController(activity, failed as MutableValue, message as MutableValue, locationOff as MutableValue, null), 3)
        return kotlin.Unit
    }
}

/** Kind 3: a permission answer (whatever it is; without one the session logs no GPS) runs the supplier. */
class SupplierAction(private val supplier: Supplier, private val kind: Int) : Action {
    override fun invoke(a: Any?): Any? = supplier.invoke()
}

/** Kind 10: asks for a permission (its name the argument) through the launcher, unless it is granted. */
class OnFlow(private val activity: MainActivity, private val launcher: ResultLauncher, private val session: Session,
             private val kind: Int) : Action {
    override fun invoke(a: Any?): Any? {
        val permission = a as String
        if (!granted(activity, permission)) launcher.launch(permission)
        return kotlin.Unit
    }
}

/**
 * A result callback. Kind 15 takes the answer to the notification permission (the background
 * service runs either way; without it its notification stays hidden). Kind 1 is a pager's page
 * tap: it selects page [index] through [target].
 */
class IndexedCallback : Action {
    private val kind: Int
    private val target: Any?
    private val index: Int

    constructor(kind: Int) {
        this.kind = kind
        this.target = null
        this.index = 0
    }

    constructor(target: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.index = index
    }

    override fun invoke(a: Any?): Any? {
        if (kind == 15) {
            if (a == false) Log.i("QcomBand", "notification permission denied")
        } else if (a is SemanticsReceiver) {
            // As a page's semantics block it only offers the selection as the page's click action.
            a.set(SemanticsProperties.onClick, { (target as? kotlin.jvm.functions.Function1<Any?, Any?>)?.invoke(index) })
        } else {
            (target as? kotlin.jvm.functions.Function1<Any?, Any?>)?.invoke(index)
        }
        return kotlin.Unit
    }
}

/** Flips a screen flag (kinds 27 and 28), or unpins the watched slot (kind 29: back to null). */
class ValueAction2(private val kind: Int, private val state: MutableBoolState) : Supplier {
    override fun invoke(): Any? {
        val s = state as MutableValue
        s.value = if (kind == 29) null else s.value != true
        return kotlin.Unit
    }
}

/** Kind 0: dismisses the screen's message (clears it and its error flag). */
class PairToggle(private val kind: Int, private val message: MutableBoolState, private val failed: MutableBoolState) : Supplier {
    override fun invoke(): Any? {
        (message as MutableValue).value = ""
        (failed as MutableValue).value = false
        return kotlin.Unit
    }
}

/**
 * Kind 0 stores the theme (app_theme/light, the argument): ChangeListener applies it to the screen
 * and its bars. A String argument is a language tag (app_language/tag): the activity is recreated
 * in that locale, "" going back to the system's.
 */
class ActivityAction(private val activity: MainActivity, private val kind: Int) : Action {
    override fun invoke(a: Any?): Any? {
        if (a is String) {
            activity.getSharedPreferences("app_language", Context.MODE_PRIVATE).edit().putString("tag", a).apply()
        } else {
            activity.getSharedPreferences("app_theme", Context.MODE_PRIVATE).edit().putBoolean("light", a == true).apply()
        }
        return kotlin.Unit
    }
}

/**
 * (activity, session): stops the logging session (the argument is ignored). (session, activity):
 * stores the band filter the Bands screen's filter dialog gives (a SettingsState).
 */
class SessionAction : Action {
    private val activity: MainActivity
    private val session: Session
    private val stopsLog: Boolean

    constructor(activity: MainActivity, session: Session) {
        this.activity = activity
        this.session = session
        this.stopsLog = true
    }

    constructor(session: Session, activity: MainActivity) {
        this.activity = activity
        this.session = session
        this.stopsLog = false
    }

    override fun invoke(a: Any?): Any? {
        if (stopsLog) {
            val logger = activity.getUiState().logger
            session.launch { withContext(Dispatchers.IO) { logger.stop() } }
        } else if (a is SettingsState) {
            session.launch { WindowHelper(0).saveStoredValue(FlagStores.of(activity), a) }
        }
        return kotlin.Unit
    }
}

/** Kind 13: clears the band filter (switched off, both SIMs' bands removed). */
class PairAction(private val kind: Int, private val session: Session, private val activity: MainActivity) : Supplier {
    override fun invoke(): Any? {
        session.launch { WindowHelper(0).applyStoreUpdate(FlagStores.of(activity)) }
        return kotlin.Unit
    }
}

/**
 * The Bands screen's network actions: kind 0 detach, 1 attach, 2 re-attach (with its attach
 * fallback). One runs at a time under the refresher; [busy] is set meanwhile, and a failure's text
 * goes to the screen's [message].
 */
class ModeRefresher(
    private val session: Session,
    private val refresher: Refresher,
    private val activity: MainActivity,
    private val busy: MutableBoolState,
    private val message: MutableBoolState,
    private val kind: Int,
) : Supplier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        session.launch {
            val error = ObjectRef()
            (busy as MutableValue).value = true
            refresher.d()
            try {
                withContext(Dispatchers.IO) {
                    runScopedBlock(if (kind == 2) ReattachTask(activity, BooleanRef(), BooleanRef(), error, null)
                        else DeviceAttachCoroutine(activity, error, null, kind))
                }
            } finally {
                refresher.f(null)
                busy.value = false
            }
            (error.value as String?)?.let {
                (message as MutableValue).value = it
                activity.uiState.simActive.value = true
            }
        }
        return kotlin.Unit
    }
}
