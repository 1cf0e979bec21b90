/*
 * Runs one of two coroutine bodies, chosen by [kind]. Each is started through invoke, which builds
 * a fresh copy with create and runs invokeSuspend on it. Kind 0 asks the daemon to select a SIM,
 * then calls a lock producer, and reports the parsed JSON result through the passed references,
 * writing a readable message on any failure. Kind 1 reads two settings flows and opens a new
 * NDJSON session file whose first line is a header record. It then publishes the session into the
 * logger state by compare-and-set and may start location updates. Kind 1 can suspend twice, so
 * fields double as saved locals between resumptions.
 */
package unnamed

import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.util.Log

import dev.qcom.bandmenu.MainActivity
import dev.qcom.bandmenu.staging.R

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.time.ZoneId

import org.json.JSONObject

// Kind 0 applies a cell lock; kind 1 starts a logging session.
// In kind 0 [step] holds the lock mode, in kind 1 it is the resume point.
class CellLockController : SuspendBlock, TwoArgFunction {
    /**
     * Fixed by the constructor used: 0 for the lock body, 1 for the logging body. Both create and
     * invokeSuspend branch on it.
     */
    val kind: Int
    val activity: MainActivity
    /**
     * In kind 0, the SIM slot to select and to match against the lock result. Kind 1 reuses it
     * after the first suspension to hold the computed GPS flag, 0 or 1.
     */
    var simSlot: Int = 0
    /**
     * In kind 0, the message reference that receives error text. In kind 1, it holds the session
     * logger across suspensions.
     */
    var primaryRef: Any? = null
    /**
     * In kind 0, the producer that performs the lock and returns a JSONObject. In kind 1, the
     * mutable message set when the session fails to start or location is off.
     */
    val callOrMessage: Any?
    val flagRef: Any?
    var step: Int = 0
    /**
     * In kind 0, receives the network info when the mode is 5. In kind 1, it holds the location
     * source across suspensions.
     */
    var secondaryRef: Any? = null
    /**
     * In kind 0, receives the SIM configuration for any mode other than 5. In kind 1, the flag set
     * to true when the session cannot be opened.
     */
    val resultRef: Any?

    constructor(
        activity: MainActivity,
        simSlot: Int,
        message: ValueRef,
        call: Producer,
        success: FlagRef,
        mode: Int,
        altResult: ValueRef,
        result: ValueRef,
        completion: Resumable?
    ) : super(2, completion) {
        // Arguments are spread over the shared fields. create must read them back in this same
        // order, or the copy it returns would mix up the references.
        kind = 0
        this.activity = activity
        this.simSlot = simSlot
        primaryRef = message
        callOrMessage = call
        flagRef = success
        step = mode
        secondaryRef = altResult
        resultRef = result
    }

    constructor(
        activity: MainActivity,
        flag: MutableValue,
        message: MutableValue,
        locationOff: MutableValue,
        completion: Resumable?
    ) : super(2, completion) {
        // step and simSlot keep their default 0, so the first invokeSuspend of a kind-1 body takes
        // the initial branch.
        kind = 1
        this.activity = activity
        resultRef = flag
        callOrMessage = message
        flagRef = locationOff
    }

    /**
     * Kind 0 returns Done whatever its body returns, since that body has no suspension point. Kind
     * 1 passes on the body's result, which may be the suspension marker.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        when (kind) {
            0 -> {
                (create(completion as Resumable, scope) as CellLockController).invokeSuspend(Done.INSTANCE)
                return Done.INSTANCE
            }
            else -> return (create(completion as Resumable, scope) as CellLockController).invokeSuspend(Done.INSTANCE)
        }
    }

    /**
     * Builds a new instance from this one's fields and ignores value. A kind-0 copy keeps the mode
     * and slot, while a kind-1 copy starts again at step 0.
     */
    override fun create(completion: Resumable?, value: Any?): Resumable {
        when (kind) {
            0 -> return CellLockController(
                activity,
                simSlot,
                primaryRef as ValueRef,
                callOrMessage as Producer,
                flagRef as FlagRef,
                step,
                secondaryRef as ValueRef,
                resultRef as ValueRef,
                completion
            )
            else -> return CellLockController(
                activity,
                resultRef as MutableValue,
                callOrMessage as MutableValue,
                flagRef as MutableValue,
                completion
            )
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val unit = Done.INSTANCE
                val message = primaryRef as ValueRef
                val slot = simSlot
                val activity = this.activity
                // Kind 0 has no suspension, so the incoming result is only checked for a failure
                // before the work begins.
                ResultUtils.throwIfFailure(result)
                try {
                    // SIM selection must succeed before the lock call runs. The lock result is
                    // later accepted only when it reports this same slot.
                    val selectResult = MiscFunctions.parseResult(activity.getUiState().daemon.selectSim(slot))
                    if (!selectResult.ok) {
                        val error = selectResult.error
                        message.value = if (error != null) {
                            error.message
                        } else {
                            // With no error object, the message names the slot that could not be
                            // selected.
                            activity.getString(R.string.msg_select_sim_failed, slot)
                        }
                    } else {
                        // The producer runs only after a successful selection. Its ok value is
                        // written to the success reference whether it is true or false.
                        val lockResult = MiscFunctions.parseResult((callOrMessage as Producer).produce() as JSONObject)
                        (flagRef as FlagRef).value = lockResult.ok
                        if (!lockResult.ok) {
                            val error = lockResult.error
                            message.value = if (error != null) {
                                error.message
                            } else {
                                activity.getString(R.string.lock_rejected)
                            }
                        } else if (lockResult.simSlot == slot) {
                            // Mode 5 stores the network info in the alternative reference, and
                            // every other mode stores the SIM configuration. For example, mode 2
                            // fills result.
                            if (step == 5) {
                                (secondaryRef as ValueRef).value = lockResult.networkInfo
                            } else {
                                (resultRef as ValueRef).value = lockResult.simConfig
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from selection, the producer or parsing becomes a message
                    // carrying the exception text, and is logged. The body still returns Done.
                    message.value = activity.getString(R.string.msg_apply_failed, e.message)
                    Log.e("QcomBand", "CellLock apply: error", e)
                }
                return unit
            }
            else -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val logger: SessionLogger
                val locations: LocationSource
                val gpsFlag: Int
                val rawResult: Any?
                if (step == 2) {
                    gpsFlag = simSlot
                    locations = secondaryRef as LocationSource
                    logger = primaryRef as SessionLogger
                    ResultUtils.throwIfFailure(result)
                    rawResult = result
                } else {
                    val gpsResult: Any?
                    if (step == 1) {
                        locations = secondaryRef as LocationSource
                        logger = primaryRef as SessionLogger
                        ResultUtils.throwIfFailure(result)
                        gpsResult = result
                    } else if (step == 0) {
                        // Step 0 is the first entry. It loads the logger and location source and
                        // saves them in fields. It sets step 1 before awaiting, so a resumption
                        // finds them there.
                        ResultUtils.throwIfFailure(result)
                        val activity = this.activity
                        logger = activity.getUiState().logger
                        locations = this.activity.getUiState().locationSource
                        val data = (SettingsAccess.get(this.activity).store as SettingsStore).data()
                        val flow = FlowTools.distinct(SettingFlow(data, 5))
                        primaryRef = logger
                        secondaryRef = locations
                        step = 1
                        gpsResult = FlowTerminal.awaitFirst(flow, this)
                        if (gpsResult === suspended) {
                            return suspended
                        }
                    } else {
                        // Any other step means the body was resumed without being started.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // GPS is requested only when the first setting is true and the location source
                    // has permission. For example, a true setting without permission gives 0.
                    gpsFlag = if ((gpsResult as Boolean) && locations.hasPermission()) 1 else 0
                    val data = (SettingsAccess.get(this.activity).store as SettingsStore).data()
                    val flow = FlowTools.distinct(SettingFlow(data, 6))
                    primaryRef = logger
                    secondaryRef = locations
                    // simSlot has no other use in kind 1, so it carries the GPS flag to the step-2
                    // resumption.
                    simSlot = gpsFlag
                    step = 2
                    rawResult = FlowTerminal.awaitFirst(flow, this)
                    if (rawResult === suspended) {
                        return suspended
                    }
                }
                // The second setting decides raw mode, which is written both to the logger and to
                // the session header.
                val booleanValue = rawResult as Boolean
                val s = Build.MANUFACTURER + " " + Build.MODEL
                val sdk = Build.VERSION.SDK_INT
                val sim = (logger.state.value as LoggerState).simSlot
                val diag = (logger.state.value as LoggerState).diagEnabled
                val gps = gpsFlag != 0
                val wantLocation = gpsFlag != 0
                val writer = logger.writer
                // Set before the file is opened, so the logger already carries the raw setting
                // when the session starts.
                logger.rawEnabled = booleanValue
                var session: SessionInfo? = null
                // The writer's session and output are read and replaced only while holding the
                // writer's lock.
                synchronized(writer) {
                    val current = writer.session as SessionInfo?
                    if (current != null && current.isOpen()) {
                        // An open session is closed with the reason "restarted" before a new one
                        // replaces it.
                        writer.close("restarted")
                    }
                    // Start time and zone come from producers on the writer. Both feed the file
                    // name and the header record.
                    val startedAt = ((writer.clock as Producer).produce() as Number).toLong()
                    val id = (writer.zone as Producer).produce() as ZoneId
                    var opened = false
                    try {
                        (writer.directory as File).mkdirs()
                        val stamp = SessionFormat.fileStamp(startedAt, id)
                        var file = File(writer.directory as File, stamp + ".ndjson")
                        // For example, if stamp.ndjson exists, stamp-2.ndjson is tried, then
                        // stamp-3.ndjson, until a free name is found.
                        var suffix = 2
                        // Never overwrite an existing session file.
                        while (file.exists()) {
                            file = File(writer.directory as File, stamp + "-" + suffix + ".ndjson")
                            suffix++
                        }
                        val out = OutputStreamWriter(FileOutputStream(file), CharsetHolder.DEFAULT)
                        // Output goes through an 8192-character buffer. The new session info
                        // starts with zero counts and no last value.
                        writer.output = BufferedWriter(out, 8192)
                        writer.session = SessionInfo(file, startedAt, 0, 0L, null)
                        val header = JSONObject().put("v", 1).put("app", "v0.3")
                            .put("device", s).put("android", sdk).put("sim", sim).put("diag", diag)
                            .put("raw", booleanValue).put("gps", gps).put("tz", id.id)
                        // session takes the writer's session only if the header line was written.
                        // Otherwise it stays null, which sends the code to the failure branch
                        // below.
                        session = if (!writer.writeLine(SessionFormat.record("session", startedAt, id, header, null))) {
                            null
                        } else {
                            writer.session as SessionInfo?
                        }
                        opened = true
                    } catch (e: IOException) {
                    }
                    // After an IOException, the partly opened output is closed, with any error
                    // ignored. The writer's output and session are then cleared, so nothing
                    // half-open is left behind.
                    if (!opened) {
                        try {
                            val output = writer.output as BufferedWriter?
                            output?.close()
                        } catch (e: Throwable) {
                        }
                        writer.output = null
                        writer.session = null
                        session = null
                    }
                }
                // On the failure path, the logger state is replaced by a copy through a
                // compare-and-set loop. The loop retries whenever another thread changed the state
                // in between.
                if (session == null) {
                    val state = logger.mutableState
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(
                                value,
                                LoggerState.copy(
                                    value as LoggerState, 0, null, null, null, false, false, null, false, null, false,
                                    null, null, null, null, false, null, 40959
                                )
                            )
                        ) {
                            break
                        }
                    }
                    // The failure flag and the start-failed message tell the caller that logging
                    // did not start.
                    MainActivity.updateFlag(resultRef as MutableValue, true)
                    (callOrMessage as MutableValue).setValue(activity.getString(R.string.log_start_failed))
                } else {
                    val locationStarted: Boolean
                    // Location updates are started only when the GPS flag is 1. A source that is
                    // already active counts as started without registering again.
                    if (wantLocation) {
                        val source = logger.locationSource
                        var started = false
                        synchronized(source) {
                            if (source.active) {
                                started = true
                            } else {
                                val manager: LocationManager? = source.manager
                                if (manager != null && source.hasPermission()) {
                                    try {
                                        source.lastLocation = null
                                        // Each of the gps and network providers that the manager
                                        // offers is requested at 1000 ms and 0 distance on the
                                        // main looper. started is true if at least one was
                                        // requested.
                                        val iterator = CollectionHelpers.asList(arrayOf("gps", "network")).iterator()
                                        started = false
                                        while (iterator.hasNext()) {
                                            val provider = iterator.next() as String
                                            if (manager.allProviders.contains(provider)) {
                                                manager.requestLocationUpdates(
                                                    provider, 1000L, 0.0f, source.listener,
                                                    Looper.getMainLooper()
                                                )
                                                started = true
                                            }
                                        }
                                        // active records whether any provider was registered, so a
                                        // later start sees it and skips registration.
                                        source.active = started
                                    } catch (e: SecurityException) {
                                        // A lost permission or an unavailable provider leaves
                                        // started false and is only logged. The session itself
                                        // continues.
                                        Log.w("LocationSource", "location permission lost: " + e.message)
                                        started = false
                                    } catch (e: IllegalArgumentException) {
                                        Log.w("LocationSource", "location provider unavailable: " + e.message)
                                        started = false
                                    }
                                } else {
                                    started = false
                                }
                            }
                        }
                        locationStarted = started
                    } else {
                        locationStarted = false
                    }
                    // The per-session counter is reset under its own lock before the new state is
                    // published.
                    val counter = logger.counter
                    synchronized(counter) {
                        counter.last = null
                        counter.count = 0
                    }
                    // The new session and the location result are published with the same
                    // compare-and-set retry loop as the failure path.
                    val state = logger.mutableState
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(
                                value,
                                LoggerState.copy(
                                    value as LoggerState, 0, null, null, null, false, false, null, false, null, false,
                                    null, null, null, session, locationStarted, null, 8191
                                )
                            )
                        ) {
                            break
                        }
                    }
                    // Called only after the state already holds the new session.
                    logger.onSessionStarted()
                    // When GPS was wanted but the manager is missing or location is switched off,
                    // the location-off flag and message are set. The session keeps running.
                    if (gpsFlag != 0) {
                        val manager: LocationManager? = locations.manager
                        if (manager == null || !manager.isLocationEnabled) {
                            (flagRef as MutableValue).setValue(true)
                            (callOrMessage as MutableValue).setValue(activity.getString(R.string.log_location_off))
                        }
                    }
                }
                return Done.INSTANCE
            }
        }
    }
}
