/*
 * Runs one step of the daemon launch loop for a given attempt number and decides whether to
 * schedule another. It always calls MainActivity.launchStep first, then asks
 * MainActivity.shouldStopLaunch. On a stop it returns at once; otherwise it starts a
 * LaunchRetryDelay through LaunchShortcuts.B in coroutineScope. All state lives in the
 * MutableState and MutableIntValue objects passed in and shared with those calls; the class keeps
 * none of its own.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function1;

import dev.qcom.bandmenu.MainActivity;

/* Takes the attempt number; unless MainActivity.shouldStopLaunch says to stop, launches the LaunchRetryDelay coroutine with the same attempt number. */
public final class LaunchSequence implements Function1<Object, Object> {

    public final TaskScope coroutineScope;
    public final FlowCollector<Object> launchStatus;
    public final MutableState launchState;
    public final MainActivity activity;
    public final MutableState daemonState;
    public final MutableIntValue attemptCounter;
    public final MutableIntValue delayCounter;
    public final MutableState retryState;
    public final MutableState errorState;
    public final MutableState statusState;
    public final MutableIntValue resetCounter;
    public final MutableIntValue stageCounter;

    /**
     * launchStatus is the seventh parameter but the second field. Five MutableState parameters sit
     * side by side, followed by four MutableIntValue ones, so swapped arguments still compile.
     */
    public LaunchSequence(TaskScope coroutineScope, MutableState launchState, MutableState daemonState, MutableState retryState, MutableState errorState, MutableState statusState, FlowCollector<Object> launchStatus, MutableIntValue attemptCounter, MutableIntValue delayCounter, MutableIntValue resetCounter, MutableIntValue stageCounter, MainActivity activity) {
        this.coroutineScope = coroutineScope;
        this.launchStatus = launchStatus;
        this.launchState = launchState;
        this.activity = activity;
        this.daemonState = daemonState;
        this.attemptCounter = attemptCounter;
        this.delayCounter = delayCounter;
        this.retryState = retryState;
        this.errorState = errorState;
        this.statusState = statusState;
        this.resetCounter = resetCounter;
        this.stageCounter = stageCounter;
    }

    @Override
    public final Object invoke(Object attempt) {
        // The argument must be an Integer; a null or any other type throws here, before launchStep
        // runs.
        int attemptNumber = (Integer) attempt;
        TaskScope coroutineScope = this.coroutineScope;
        MutableState daemonState = this.daemonState;
        MutableState statusState = this.statusState;
        MainActivity activity = this.activity;
        MainActivity.launchStep(coroutineScope, daemonState, statusState, activity, this.resetCounter, stageCounter);
        MutableState retryState = this.retryState;
        MutableState errorState = this.errorState;
        // shouldStopLaunch is asked about the next attempt: for an attempt of 2 it receives 3.
        boolean stop = MainActivity.shouldStopLaunch(daemonState, retryState, errorState, attemptNumber + 1);
        UnitType unit = UnitType.a;
        if (stop) {
            return unit;
        }
        // LaunchRetryDelay receives the attempt number as it arrived, not the incremented value given to shouldStopLaunch.
        LaunchShortcuts.B(coroutineScope, null, null, new LaunchRetryDelay(attemptNumber, launchStatus, launchState, activity, daemonState, attemptCounter, delayCounter, retryState, errorState, null), 3);
        return unit;
    }
}
