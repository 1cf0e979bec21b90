package unnamed;

import kotlin.jvm.functions.Function1;

import dev.qcom.bandmenu.MainActivity;

/* Takes the attempt number; unless MainActivity.shouldStopLaunch says to stop, launches the LaunchRetryDelay coroutine with the same attempt number. */
public final class LaunchSequence implements Function1<Object, Object> {

    public final TaskScope coroutineScope;
    public final w51 launchStatus;
    public final j51 launchState;
    public final MainActivity activity;
    public final j51 daemonState;
    public final MutableIntValue attemptCounter;
    public final MutableIntValue delayCounter;
    public final j51 retryState;
    public final j51 errorState;
    public final j51 statusState;
    public final MutableIntValue resetCounter;
    public final MutableIntValue stageCounter;

    /**
     * The parameter order differs from the field order, so call sites must follow the parameter
     * list.
     */
    public LaunchSequence(TaskScope coroutineScope, j51 launchState, j51 daemonState, j51 retryState, j51 errorState, j51 statusState, w51 launchStatus, MutableIntValue attemptCounter, MutableIntValue delayCounter, MutableIntValue resetCounter, MutableIntValue stageCounter, MainActivity activity) {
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
        int attemptNumber = (Integer) attempt;
        TaskScope coroutineScope = this.coroutineScope;
        j51 daemonState = this.daemonState;
        j51 statusState = this.statusState;
        MainActivity activity = this.activity;
        MainActivity.launchStep(coroutineScope, daemonState, statusState, activity, this.resetCounter, stageCounter);
        j51 retryState = this.retryState;
        j51 errorState = this.errorState;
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
