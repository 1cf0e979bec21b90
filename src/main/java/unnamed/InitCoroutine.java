/*
 * Coroutine body with two modes picked by the state field that each constructor sets. Mode 0
 * installs status, output and exit callbacks on the activity's daemon client and starts the daemon
 * unless it is already launching or connected. Mode 1 reads both SIM card statuses, queries SIM 2
 * when usable and then SIM 1, and on success stores a SimState in resultFour; on failure it writes
 * text into resultOne and resultTwo instead. invoke builds a fresh copy through r and runs it
 * through t, so the copy writes into the same result holders as its creator.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import android.util.Log;

import dev.qcom.bandmenu.MainActivity;
import dev.qcom.bandmenu.staging.R;

import java.util.List;

import org.json.JSONObject;

public final class InitCoroutine extends SuspendLambdaAdapter implements Function2<Object, Object, Object> {

    /**
     * Mode 0 fills this with a MutableState at construction; mode 1 leaves it null until r copies
     * the launching scope in, and t later casts it to TaskScope.
     */
    public Object scope;
    public final Object resultTwo;
    public final Object resultThree;
    public final Object resultFour;
    public final Object resultOne;
    public final MainActivity activity;
    /**
     * 0 selects the daemon-start body and any other value selects the SIM query body; invoke, r
     * and t each switch on it.
     */
    public final int state;
    public final MutableState flowOne;
    public final MutableState flowTwo;

    /**
     * In this state the scope field holds a MutableState that is handed to OutputCallback, not a coroutine
     * scope.
     */
    public InitCoroutine(MainActivity activity, MutableState flowOne, MutableState flowTwo, MutableState scope, MutableState resultOne, MutableState resultTwo, MutableState resultThree, MutableState resultFour, Continuation<Object> continuation) {
        super(2, continuation);
        this.state = 0;
        this.activity = activity;
        this.flowOne = flowOne;
        this.flowTwo = flowTwo;
        this.scope = scope;
        this.resultOne = resultOne;
        this.resultTwo = resultTwo;
        this.resultThree = resultThree;
        this.resultFour = resultFour;
    }

    /**
     * The four ObjectRef holders are the outputs of t in this mode; r passes the same references
     * to its copy, so the copy's writes land in these holders.
     */
    public InitCoroutine(MainActivity activity, ObjectRef resultOne, ObjectRef resultTwo, ObjectRef resultThree, ObjectRef resultFour, MutableState flowOne, MutableState flowTwo, Continuation<Object> continuation) {
        super(2, continuation);
        this.state = 1;
        this.activity = activity;
        this.resultOne = resultOne;
        this.resultTwo = resultTwo;
        this.resultThree = resultThree;
        this.resultFour = resultFour;
        this.flowOne = flowOne;
        this.flowTwo = flowTwo;
    }

    /**
     * Both branches do the same: r makes a new instance bound to the given continuation, and t
     * runs it at once with the unit value as its resume result.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        int state = this.state;
        final UnitType unitValue = UnitType.a;
        final TaskScope coroutineScope2 = (TaskScope) coroutineScope;
        final Continuation<Object> continuation2 = (Continuation<Object>) continuation;
        switch (state) {
            case 0:
                ((InitCoroutine) r(continuation2, coroutineScope2)).t(unitValue);
                return unitValue;
            default:
                ((InitCoroutine) r(continuation2, coroutineScope2)).t(unitValue);
                return unitValue;
        }
    }

    /**
     * Copies every captured reference into a new instance for the given continuation. Mode 1 also
     * stores obj, the launching scope, in scope; mode 0 does not, because its scope field already
     * carries the MutableState.
     */
    @Override
    public final Continuation<Object> r(Continuation<Object> continuation, Object obj) {
        Object o = this.resultOne;
        Object o2 = this.resultTwo;
        Object o3 = this.resultThree;
        Object o4 = this.resultFour;
        switch (this.state) {
            case 0:
                return new InitCoroutine(this.activity, this.flowOne, this.flowTwo, (MutableState) this.scope, (MutableState) o, (MutableState) o2, (MutableState) o3, (MutableState) o4, continuation);
            default:
                final InitCoroutine task = new InitCoroutine(this.activity, (ObjectRef) o, (ObjectRef) o2, (ObjectRef) o3, (ObjectRef) o4, this.flowOne, this.flowTwo, continuation);
                task.scope = obj;
                return task;
        }
    }

    @Override
    public final Object t(Object obj) {
        int state = this.state;
        final UnitType unitValue = UnitType.a;
        switch (state) {
            case 0: {
                FailureChecks.throwOnFailure(obj);
                // The status callback is replaced before the running check, so it is rebound even
                // when start is skipped.
                this.activity.getUiState().daemon.statusCallback = new StatusCallback(this.activity, this.flowOne, this.flowTwo, 11);
                final DaemonClient daemon = this.activity.getUiState().daemon;
                final OutputCallback outputCallback = new OutputCallback(1, (MutableState) this.scope, (MutableState) this.resultOne);
                final ExitCallback exitCallback = new ExitCallback(this.activity, (MutableState) this.resultTwo, (MutableState) this.resultThree, (MutableState) this.resultFour, (MutableState) this.resultOne, 6);
                // All callbacks are assigned before the check decides whether to start, so a
                // second run while launching or connected only swaps callbacks.
                daemon.outputCallback = outputCallback;
                daemon.exitCallback = exitCallback;
                if (daemon.launching || daemon.connection != null) {
                    // The debug line is written only when LaunchShortcuts.A is true; neither path
                    // calls start.
                    if (!LaunchShortcuts.A) {
                        return unitValue;
                    }
                    Log.d("QcomBand", "start: already launching/connected, callbacks re-bound");
                    return unitValue;
                } else {
                    daemon.start();
                }
                return unitValue;
            }
            default: {
                final TaskScope coroutineScope = (TaskScope) this.scope;
                FailureChecks.throwOnFailure(obj);
                final MainActivity mainActivity = this.activity;
                final ObjectRef data4 = (ObjectRef) this.resultFour;
                final ObjectRef data2 = (ObjectRef) this.resultTwo;
                final ObjectRef data3 = (ObjectRef) this.resultThree;
                final ObjectRef data = (ObjectRef) this.resultOne;
                try {
                    // statuses must hold at least two entries: with fewer, get(1) throws
                    // IndexOutOfBoundsException, which the catch below turns into the init-failed
                    // and query-failed messages.
                    final List statuses = mainActivity.getUiState().simCards.cardStatuses();
                    final SimCardStatus sim1Status = (SimCardStatus) statuses.get(0);
                    final SimCardStatus sim2Status = (SimCardStatus) statuses.get(1);
                    // SIM 2 counts as usable unless its status is DISABLED or NO_SIM; any other
                    // status leads to a selectSim(2) request.
                    boolean simTwoUsable = sim2Status != SimCardStatus.DISABLED && sim2Status != SimCardStatus.NO_SIM;
                    DaemonResponse simFetchResult;
                    if (!simTwoUsable) {
                        final String s = "Init: SIM 2 card status " + sim2Status + ", skipping SIM 2";
                        // Logcat truncates long lines, so log in chunks
                        if (s.length() <= 3800) {
                            Log.i("QcomBand", s);
                        } else {
                            // Example: a 9000-character message logs as substrings 0 to 3800, 3800
                            // to 7600 and 7600 to 9000, three calls, with Math.min capping the
                            // last end at the length.
                            var i = 0;
                            while (i < s.length()) {
                                Log.i("QcomBand", s.substring(i, Math.min(s.length(), i + 3800)));
                                i += 3800;
                            }
                        }
                        simFetchResult = null;
                    } else {
                        simFetchResult = SampleRepositoryKt.toResponse(mainActivity.getUiState().daemon.selectSim(2));
                        // A failed SIM 2 query is not fatal: the result is dropped and
                        // simTwoUsable is cleared, so the SimState reports SIM 2 as unusable with
                        // empty objects.
                        if (!simFetchResult.ok) {
                            final DaemonError simFetchError = simFetchResult.error;
                            Log.w("QcomBand", "Init: SIM 2 unavailable (" + ((simFetchError != null) ? simFetchError.message : "unknown") + "), continuing with SIM 1");
                            simFetchResult = null;
                            simTwoUsable = false;
                        }
                    }
                    // Each SIM 2 part falls back to a new empty object when there is no result or
                    // the field is missing, so SimState never receives null for these three.
                    ModemInfo modemInfo2 = (simFetchResult == null) ? null : simFetchResult.modemInfo;
                    if (modemInfo2 == null) {
                        modemInfo2 = new ModemInfo();
                    }
                    SimConfig sim2Config = (simFetchResult == null) ? null : simFetchResult.simConfig;
                    if (sim2Config == null) {
                        sim2Config = new SimConfig();
                    }
                    SimNetworkInfo sim2NetworkInfo = (simFetchResult == null) ? null : simFetchResult.networkInfo;
                    if (sim2NetworkInfo == null) {
                        sim2NetworkInfo = new SimNetworkInfo();
                    }
                    // SIM 1 is requested after SIM 2, so its request is the last selectSim call of
                    // the run.
                    final DaemonResponse sim1Result = SampleRepositoryKt.toResponse(mainActivity.getUiState().daemon.selectSim(1));
                    // On SIM 1 failure resultFour is left untouched; resultOne gets the general
                    // init-failed text and resultTwo the detail, with unknown when the error is
                    // absent.
                    if (!sim1Result.ok) {
                        data.value = mainActivity.getString(R.string.msg_init_failed);
                        final DaemonError simError = sim1Result.error;
                        data2.value = mainActivity.getString(R.string.msg_select_sim1_failed, (simError != null) ? simError.message : "unknown");
                    } else {
                        ModemInfo simStatus = sim1Result.modemInfo;
                        if (simStatus == null) {
                            simStatus = new ModemInfo();
                        }
                        BandSelection bandSelection = sim1Result.bandSelection;
                        if (bandSelection == null) {
                            bandSelection = new BandSelection();
                        }
                        SimConfig sim1Config = sim1Result.simConfig;
                        if (sim1Config == null) {
                            sim1Config = new SimConfig();
                        }
                        SimNetworkInfo sim1NetworkInfo = sim1Result.networkInfo;
                        if (sim1NetworkInfo == null) {
                            sim1NetworkInfo = new SimNetworkInfo();
                        }
                        final NrCapability nrInfo = sim1Result.nrCapability;
                        if (nrInfo != null) {
                            final Boolean b = nrInfo.independentSupported;
                            // The daemon's answer is taken only when it is reported, non-null, and
                            // flowOne has no value yet; when flowOne already holds a value, data3
                            // is not written here.
                            if (nrInfo.reported && b != null && (Boolean) this.flowOne.getValue() == null) {
                                data3.value = b;
                                final String s2 = "NR independent supported (daemon): " + b;
                                if (s2.length() <= 3800) {
                                    Log.i("QcomBand", s2);
                                } else {
                                    var j = 0;
                                    while (j < s2.length()) {
                                        Log.i("QcomBand", s2.substring(j, Math.min(s2.length(), j + 3800)));
                                        j += 3800;
                                    }
                                }
                                LaunchShortcuts.B(coroutineScope, null, null, new LaunchTask(mainActivity, nrInfo, null, 24), 3);
                            }
                        }
                        // Resolution order is data3's value first, then flowOne's current value;
                        // both may be null, and null is then passed on to SimState.
                        Boolean nrSupported = (Boolean) data3.value;
                        if (nrSupported == null) {
                            nrSupported = (Boolean) this.flowOne.getValue();
                        }
                        // SIM 1 and SIM 2 values alternate by kind (modem info, config, network
                        // info), and the two card statuses come last with SIM 2's before SIM 1's.
                        data4.value = new SimState(simStatus, modemInfo2, bandSelection, true, sim1Config, sim2Config, sim1NetworkInfo, sim2NetworkInfo, nrSupported, simTwoUsable, sim2Status, sim1Status);
                        // verbose_set is sent only when flowTwo holds true, and only after the
                        // SimState is stored.
                        if ((Boolean) this.flowTwo.getValue()) {
                            final DaemonClient daemon = mainActivity.getUiState().daemon;
                            daemon.send(new JSONObject().put("cmd", "verbose_set").put("verbose", true));
                        }
                        Log.i("QcomBand", "Init: success");
                    }
                } catch (Exception ex) {
                    // Any exception in the block, including JSONException from building a command,
                    // ends here; resultFour keeps whatever it held, and the exception's message
                    // goes into the query-failed text.
                    Log.e("QcomBand", "Init: failed", ex);
                    data.value = mainActivity.getString(R.string.msg_init_failed);
                    data2.value = mainActivity.getString(R.string.msg_query_failed, ex.getMessage());
                }
                return unitValue;
            }
        }
    }
}
