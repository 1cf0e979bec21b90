package unnamed

import android.util.Log
import dev.qcom.bandmenu.MainActivity
import dev.qcom.bandmenu.staging.R
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/*
 * The effects and callbacks that BandMenuComposable builds for the Bands and Network paths. They
 * launch the app's coroutines (ApplyBandsCoroutine, SimRefreshCoroutine, InitCoroutine,
 * CellLockCoroutine kinds 7/8, CellLockController, CellLockUpdater) with the screen's states, as
 * UiState names them: flightMode the SimState, hasNr the daemon's busy flag, loaded the screen's
 * busy flag, offlineMode and simActive the status message and its error flag, primaryCounter the
 * init generation and secondaryCounter its retries (CellLockCoroutine kind 8), simCount and simIndex
 * the per-SIM refresh counters, dpadLeft the watched slot and dpadUp the one asked for, dpadRight
 * the locked EARFCNs per slot, dpadCenter whether NR SA is supported, swipeHorizontal whether the
 * NR mode is writable.
 */

@Suppress("UNCHECKED_CAST")
private fun <T> MutableBoolState.typed(): MutableState<T> = this as MutableState<T>

/** Runs [block] with [busy] set, clearing it afterwards. */
private suspend fun <T> busyWhile(busy: MutableBoolState, block: suspend () -> T): T {
    busy.value = true
    try {
        return block()
    } finally {
        busy.value = false
    }
}

private fun showMessage(activity: MainActivity, text: String?, error: Boolean) {
    val ui = activity.uiState
    ui.offlineMode.value = text ?: ""
    ui.simActive.value = error
}

/**
 * Applies [config] to SIM page [page] (0-based) through applyBandsInternal, [busy] set meanwhile; the NR
 * capability, NR-mode-writable and error states are the app state's unless given.
 */
private fun applyConfig(
    session: Session, activity: MainActivity, page: Int, config: ModemInfo, mutex: Refresher, busy: MutableBoolState,
    message: MutableBoolState, snapshot: MutableBoolState, sim1Revision: Counter, sim2Revision: Counter,
    nrIndependent: MutableBoolState = activity.uiState.dpadCenter,
    nrWritable: MutableBoolState = activity.uiState.swipeHorizontal, error: MutableBoolState = activity.uiState.simActive,
) {
    session.launch {
        busyWhile(busy) {
            applyBandsInternal(
                mutex, page, activity, config, snapshot.typed(), nrIndependent.typed<Boolean?>(),
                nrWritable.typed(), sim1Revision, sim2Revision, error.typed(), MutableValue(false).typed(),
                message.typed(),
            ).invoke(this)
        }
    }
}

/** The Bands screen's apply, onApplyBands(page, config), behind ValueAction's 11-argument shape. */
internal class BandsApply(
    private val session: Session, private val snapshot: MutableBoolState, private val busy: MutableBoolState,
    private val message: MutableBoolState, private val refresher: Refresher, private val activity: MainActivity,
    private val nrIndependent: MutableBoolState, private val nrWritable: MutableBoolState, private val sim1Revision: Counter,
    private val sim2Revision: Counter, private val error: MutableBoolState,
) : SuspendFunction2 {
    override fun invoke(page: Any?, configArg: Any?): Any? {
        val config = configArg as? ModemInfo
        if (config == null) {
            Log.w("QcomBand", "Apply: no configuration to apply ($configArg)")
            return kotlin.Unit
        }
        applyConfig(session, activity, (page as Number).toInt(), config, refresher, busy, message, snapshot, sim1Revision,
            sim2Revision, nrIndependent, nrWritable, error)
        return kotlin.Unit
    }
}

/**
 * Reset to defaults of SIM page [page] (onResetDefaults): every band the device supports, every
 * RAT, the NR mode and usage setting kept; applied like the user's selection.
 */
class ScanRefresher(
    private val session: Session, private val refresher: Refresher, private val activity: MainActivity,
    private val snapshot: MutableBoolState, private val sim1Revision: Counter, private val sim2Revision: Counter,
    private val busy: MutableBoolState, private val message: MutableBoolState,
) : Action {
    override fun invoke(pageArg: Any?): Any? {
        val page = (pageArg as Number).toInt()
        val state = snapshot.value as SimState? ?: return kotlin.Unit
        val device = state.bandSelection ?: BandSelection()
        val current = (if (page == 0) state.sim1 else state.sim2) ?: ModemInfo()
        val defaults = ModemInfo(AllRats, device.gsmBands, device.wcdmaBands, device.lteBands, device.nrBands,
            device.nrBands, current.mode, current.usage)
        applyConfig(session, activity, page, defaults, refresher, busy, message, snapshot, sim1Revision, sim2Revision)
        return kotlin.Unit
    }
}

/** Pull to refresh of SIM page [page] (onRefreshPage): reads its configuration back; before init, starts init again. */
class FullRefresher(
    private val session: Session, private val refreshing: MutableBoolState, private val snapshot: MutableBoolState,
    private val busy: MutableBoolState, private val message: MutableBoolState, private val daemonBusy: MutableBoolState,
    private val refresher: Refresher, private val sim1Revision: Counter, private val sim2Revision: Counter,
    private val retries: Counter, private val generation: Counter, private val activity: MainActivity,
) : Action {
    override fun invoke(pageArg: Any?): Any? {
        val page = (pageArg as Number).toInt()
        if (snapshot.value == null) {
            if (daemonBusy.value != true) {
                retries.set(0)
                generation.set(generation.get() + 1)
            }
            return kotlin.Unit
        }
        session.launch {
            SimRefreshCoroutine(page, refresher, refreshing.typed(), activity, snapshot.typed(), sim1Revision,
                sim2Revision, activity.uiState.simActive.typed(), message.typed()).invoke()
        }
        return kotlin.Unit
    }
}

/** Kind 2, onRefreshSnapshot: checks the SIM cards (CellLockCoroutine kind 8) and reads both SIMs back. */
class BandBinder(
    private val session: Session, private val snapshot: MutableBoolState, private val daemonBusy: MutableBoolState,
    private val activity: MainActivity, private val retries: Counter, private val generation: Counter, private val kind: Int,
) : Supplier {
    override fun invoke(): Any? {
        MainActivity.launchSimRefresh(session, snapshot, daemonBusy, activity, retries, generation)
        val state = snapshot.value as SimState? ?: return kotlin.Unit
        val ui = activity.uiState
        for (page in if (state.secondSimActive) listOf(0, 1) else listOf(0)) {
            session.launch {
                SimRefreshCoroutine(page, ui.refresher, ui.simPresent.typed(), activity, snapshot.typed(), ui.simCount,
                    ui.simIndex, ui.simActive.typed(), ui.offlineMode.typed()).invoke()
            }
        }
        return kotlin.Unit
    }
}

/** Kind 11, onRestartDaemon: drops the daemon connection and starts it again; init follows (RefreshTask). */
class BandToggleTask(
    private val activity: MainActivity, private val output: MutableBoolState, private val daemonBusy: MutableBoolState,
    private val kind: Int,
) : Supplier {
    override fun invoke(): Any? {
        val ui = activity.uiState
        ui.daemon.disconnect()
        daemonBusy.value = false
        ui.flightMode.value = null
        ui.daemon.start()
        return kotlin.Unit
    }
}

/** Kind 5, onSelectSim(slot): selects the SIM on the daemon and watches it (dpadLeft) once selected. */
class Listener2(
    private val session: Session, private val requested: Counter, private val snapshot: MutableBoolState,
    private val refresher: Refresher, private val activity: MainActivity, private val kind: Int,
) : Action {
    override fun invoke(slotArg: Any?): Any? {
        val slot = (slotArg as Number).toInt()
        val ui = activity.uiState
        if (MainActivity.checkSim2Unavailable(snapshot, ui.simActive, ui.offlineMode, slot)) return kotlin.Unit
        requested.set(slot)
        session.launch {
            val error = try {
                refresher.withLock {
                    withContext(Dispatchers.IO) {
                        val reply = parseResponse(ui.daemon.selectSim(slot))
                        if (reply.ok) null else reply.error?.message ?: activity.getString(R.string.msg_select_sim_failed, slot)
                    }
                }
            } catch (e: Exception) {
                activity.getString(R.string.msg_select_sim_failed, slot) + ": " + e.message
            }
            if (error != null) {
                showMessage(activity, error, true)
            } else if (ui.dpadLeft.get() != slot) {
                ui.dpadLeft.set(slot)
                ui.sim.status.value = null
            }
        }
        return kotlin.Unit
    }
}

/** onSlotRefresh(slot, pinnedSlot, lockedEarfcns): polls the slot's cells now and reads its EARFCN-only lock. */
class DualRefresher(
    private val session: Session, private val refresher: Refresher, private val activity: MainActivity,
    private val lockedEarfcns: MutableBoolState, private val pinned: MutableBoolState, private val snapshot: MutableBoolState,
    private val busy: MutableBoolState, private val message: MutableBoolState,
) : Function3Wrapper {
    override fun invoke(slotArg: Any?, pinnedSlot: Any?, lockedEarfcnMap: Any?): Any? {
        val slot = (slotArg as Number).toInt()
        val ui = activity.uiState
        session.launch {
            busyWhile(busy) {
                val monitor = RefreshTask.subscription(ui, slot)
                val status = withContext(Dispatchers.IO) { monitor.poll() }
                if (status != null && RefreshTask.watchedSlot(ui) == slot) ui.sim.status.value = status
                val lock = refresher.withLock { withContext(Dispatchers.IO) { activity.getEarfcnInfo(slot) } }
                if (lock != null) {
                    @Suppress("UNCHECKED_CAST")
                    val map = (lockedEarfcns.value as Map<Int, Int>?).orEmpty()
                    lockedEarfcns.value = map + (slot to (lock.earfcn ?: 0))
                }
                val failure = if (status == null) monitor.detail else if (lock == null) activity.lastError else null
                if (failure != null) showMessage(activity, failure, true)
            }
        }
        return kotlin.Unit
    }
}

/**
 * The lock tools of the Network page: kind 0 reads the locks of a slot, 1 clears them all, 2 locks
 * to a cell (Pair(slot, LockableCell)), 3 checks the SIM cards (slot).
 */
class ResetAction(
    private val session: Session, private val refresher: Refresher, private val activity: MainActivity,
    private val snapshot: MutableBoolState, private val busy: MutableBoolState, private val message: MutableBoolState,
    private val kind: Int,
) : Action {
    override fun invoke(arg: Any?): Any? {
        val ui = activity.uiState
        when (kind) {
            0 -> session.launch { busyWhile(busy) { readLocks((arg as Number).toInt()) } }
            1 -> session.launch { busyWhile(busy) { clearLocks((arg as Number).toInt()) } }
            2 -> {
                val (slot, cell) = arg as Pair<*, *>
                session.launch { busyWhile(busy) { lockCell((slot as Number).toInt(), cell as CellSnapshot) } }
            }
            else -> {
                val slot = (arg as Number).toInt()
                if (!MainActivity.checkSim2Unavailable(snapshot, ui.simActive, message, slot)) {
                    MainActivity.launchSimRefresh(session, snapshot, ui.hasNr, activity, ui.secondaryCounter, ui.primaryCounter)
                }
            }
        }
        return kotlin.Unit
    }

    /** CellLockUpdater, then the slot's EARFCN-only lock into the locked-EARFCN map. */
    private suspend fun readLocks(slot: Int) {
        CellLockUpdater(refresher, slot - 1, activity, snapshot.typed()).invoke()
        val state = snapshot.value as SimState? ?: return
        val config = if (slot == 1) state.sim1Config else state.sim2Config
        val ui = activity.uiState
        @Suppress("UNCHECKED_CAST")
        val map = (ui.dpadRight.value as Map<Int, Int>?).orEmpty()
        ui.dpadRight.value = map + (slot to (config?.earfcn ?: 0))
    }

    private suspend fun clearLocks(slot: Int) {
        val error = ObjectHolder()
        val outcome = ObjectHolder()
        refresher.withLock {
            withContext(Dispatchers.IO) {
                CellLockCoroutine(activity, slot, error, outcome, snapshot as MutableStateHolder, null).invokeSuspend(UnitValue.VALUE)
            }
        }
        val text = error.element as String?
        if (text != null) showMessage(activity, text, true)
        readLocks(slot)
    }

    private suspend fun lockCell(slot: Int, cell: CellSnapshot) {
        val target = cell.target
        val command = JSONObject()
        val mode = when (target) {
            is LteLockTarget -> { command.put("cmd", "lte_cell_lock").put("pci", target.pci).put("earfcn", target.earfcn); 0 }
            is NrLockTarget -> {
                command.put("cmd", "nr_cell_lock").put("pci", target.pci).put("arfcn", target.arfcn)
                    .put("band", target.band).put("scs", target.scs)
                1
            }
            is NrFrequencyLockTarget -> { command.put("cmd", "nr_cell_lock").put("arfcn", target.arfcn).put("scs", target.scs); 2 }
            else -> return
        }
        val client = activity.uiState.daemon
        val send = object : Producer {
            override fun invoke(): Any? = client.send(command)
        }
        val text = ValueRef()
        val ok = FlagRef()
        refresher.withLock {
            withContext(Dispatchers.IO) {
                CellLockController(activity, slot, text, send, ok, mode, ValueRef(), ValueRef(), null).invokeSuspend(Done.INSTANCE)
            }
        }
        if (!ok.value) showMessage(activity, text.value as String?, true)
        readLocks(slot)
    }
}

/**
 * onApplyAll: initialises again. The SimState is dropped and the init generation goes up, so
 * RefreshTask queries both SIMs anew; without an active SIM 2 the screen goes back to SIM 1.
 */
class ApplyAction(
    private val session: Session, private val sim2Active: MutableBoolState, private val snapshot: MutableBoolState,
    private val busy: MutableBoolState, private val message: MutableBoolState, private val daemonBusy: MutableBoolState,
    private val refresher: Refresher, private val requested: Counter, private val watched: Counter, private val retries: Counter,
    private val generation: Counter, private val activity: MainActivity,
) : Supplier {
    override fun invoke(): Any? {
        if (daemonBusy.value == true || busy.value == true) return kotlin.Unit
        showMessage(activity, "", false)
        if (sim2Active.value != true) {
            requested.set(1)
            watched.set(1)
        }
        snapshot.value = null
        retries.set(0)
        generation.set(generation.get() + 1)
        return kotlin.Unit
    }
}

/**
 * The daemon's start (InitCoroutine state 0, once per screen): its status text goes to
 * [status], its busy flag to [daemonBusy]; when its connection ends the reason becomes the
 * status [message], [busy] is cleared and the SimState dropped.
 */
class StateSyncTask(
    private val activity: MainActivity, private val busy: MutableBoolState, private val message: MutableBoolState,
    private val output: MutableBoolState, private val daemonBusy: MutableBoolState, private val status: MutableBoolState,
    private val daemonError: MutableBoolState, private val safeMode: MutableBoolState, cont: Any?,
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startSuspending(continuation) {
        val lines = MutableValue(emptyList<String>())
        val lastLine = MutableValue(null)
        (InitCoroutine(activity, status, daemonBusy, lines, lastLine, message, busy, activity.uiState.flightMode, null)
            .r(null, lines) as InitCoroutine).t(UnitType.a)
        kotlin.Unit
    }
}

/**
 * The screen's loop, keyed on the watched status and the init generation: once the daemon is
 * connected and no SimState exists, it initialises (InitCoroutine state 1, once per generation
 * and connection); then every second it polls the watched slot's cells into the monitor.
 */
class RefreshTask(
    private val activity: MainActivity, private val session: Session, private val snapshot: MutableBoolState,
    private val refresher: Refresher, private val daemonBusy: MutableBoolState, private val nrIndependent: MutableBoolState,
    private val verbose: MutableState<*>, private val retries: Counter, private val status: MutableBoolState,
    private val daemonError: MutableBoolState, private val safeMode: MutableBoolState, cont: Any?,
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startSuspending(continuation) {
        val ui = activity.uiState
        while (true) {
            val key = ui.primaryCounter.get().toLong() shl 32 or ui.daemon.currentRequest.toLong()
            if (snapshot.value == null && ui.daemon.ready.value == true && daemonBusy.value != true && triedKey[ui] != key) {
                triedKey[ui] = key
                // Each polled status relaunches this effect; the init it started still publishes its result.
                withContext(NonCancellable) { initialise() }
            }
            delay(POLL_MILLIS)
            val slot = watchedSlot(ui)
            val polled = withContext(Dispatchers.IO) { subscription(ui, slot).poll() }
            if (polled != null && watchedSlot(ui) == slot) ui.sim.status.value = polled
        }
        @Suppress("UNREACHABLE_CODE")
        kotlin.Unit
    }

    private suspend fun initialise() {
        val title = ObjectRef()
        val detail = ObjectRef()
        val nr = ObjectRef()
        val result = ObjectRef()
        busyWhile(daemonBusy) {
            refresher.withLock {
                withContext(Dispatchers.IO) {
                    runScopedBlock(InitCoroutine(activity, title, detail, nr, result, nrIndependent, verbose as MutableState<Any?>, null))
                }
            }
        }
        (nr.value as Boolean?)?.let { nrIndependent.value = it }
        val state = result.value as SimState?
        if (state != null) {
            snapshot.value = state
            daemonError.value = null
            // dpadDown is the screen's sim2Active.
            activity.uiState.dpadDown.value = state.sim2Available
        } else {
            status.value = title.value as String?
            daemonError.value = detail.value as String?
        }
    }

    companion object {
        const val POLL_MILLIS = 1000L

        /** Per app state (a new activity brings a new one), the generation and start last initialised. */
        private val triedKey = WeakHashMap<UiState, Long>()

        private val monitors = WeakHashMap<UiState, HashMap<Int, SimSubscription>>()

        /** The slot the Network page watches: the pinned one, else the selected one (1 or 2). */
        @JvmStatic
        fun watchedSlot(ui: UiState): Int = (ui.telRefreshed.value as SimSlotInfo?)?.slot ?: ui.dpadLeft.get().coerceIn(1, 2)

        /** The live cell monitor of [slot], one per slot and app state. */
        @JvmStatic
        fun subscription(ui: UiState, slot: Int): SimSubscription = synchronized(monitors) {
            monitors.getOrPut(ui) { HashMap() }.getOrPut(slot) { SimSubscription(slot, ui.helper, ui.logger) }
        }
    }
}

/** While the screen's owner runs, every return to it (RESUMED) checks the SIM cards (CellLockCoroutine kind 8). */
class ObserverEffect(
    private val owner: ScopeOwner, private val session: Session, private val snapshot: MutableBoolState,
    private val daemonBusy: MutableBoolState, private val activity: MainActivity, private val retries: Counter,
    private val generation: Counter,
) : Action {
    override fun invoke(a: Any?): Any? {
        val observer: (Any?) -> Any? = { state ->
            if (state == LifecycleState.RESUMED) {
                MainActivity.launchSimRefresh(session, snapshot, daemonBusy, activity, retries, generation)
            }
            kotlin.Unit
        }
        owner.addObserver(observer)
        return { owner.removeObserver(observer) }
    }
}

/**
 * Screen-long work on the activity: kind 1 checks the SIM cards every 10 s (CellLockCoroutine
 * kind 8); kind 3 shows the daemon's launch errors (root denied, launch failed) as the daemon error.
 */
class ActivityScope(private val activity: MainActivity, cont: Any?, private val kind: Int) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = startSuspending(continuation) {
        val ui = activity.uiState
        var last: Any? = null
        while (true) {
            if (kind == 1) {
                delay(10_000L)
                MainActivity.launchSimRefresh(ui.session(), ui.flightMode, ui.hasNr, activity, ui.secondaryCounter, ui.primaryCounter)
            } else {
                val error = ui.daemon.error.value
                if (error != last) {
                    last = error
                    if (error != null) ui.hasSignalBars.value = error.toString()
                }
                delay(500L)
            }
        }
        @Suppress("UNREACHABLE_CODE")
        kotlin.Unit
    }
}
