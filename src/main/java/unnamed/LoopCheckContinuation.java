/*
 * Runs a one-shot check that asks PlaybackController to reload segments once the current status
 * time has passed the end of the loaded timeline. create clones the captured state cells with a
 * new continuation, and invoke builds such a clone and runs invokeSuspend on it at once.
 * invokeSuspend reads the timeline from entriesState and the PlaybackInfo from rangeState before
 * deciding whether to reload.
 */
package unnamed;

import java.util.ArrayList;

public final class LoopCheckContinuation extends SuspendLambdaBase implements PairFunction {
    public final StateCell entriesState;
    public final SimInfoMonitor callback;
    public final AnimatedValue listState;
    public final StateCell rangeState;
    public final TaskScope scope;
    public final StateCell indexState;

    /**
     * Parameter order differs from field order, and create passes the fields back in this order,
     * so the two must change together.
     */
    public LoopCheckContinuation(StateCell entries, StateCell range, TaskScope scope, StateCell index, AnimatedValue animatedValue, SimInfoMonitor simInfoMonitor, ContinuationHandle continuation) {
        super(2, continuation);
        this.entriesState = entries;
        this.rangeState = range;
        this.scope = scope;
        this.indexState = index;
        this.listState = animatedValue;
        this.callback = simInfoMonitor;
    }

    @Override // unnamed.SuspendLambdaBase
    public final ContinuationHandle create(ContinuationHandle continuation, Object scopeArg) {
        return new LoopCheckContinuation(this.entriesState, this.rangeState, this.scope, this.indexState, this.listState, this.callback, continuation);
    }

    @Override // unnamed.PairFunction
    public final Object invoke(Object scopeArg, Object continuationArg) {
        TaskScope taskScope = (TaskScope) scopeArg;
        LoopCheckContinuation loopCheckContinuation = (LoopCheckContinuation) create((ContinuationHandle) continuationArg, taskScope);
        UnitValue unitValue = UnitValue.INSTANCE;
        // The result of invokeSuspend is not used, and invoke always returns UnitValue.INSTANCE.
        loopCheckContinuation.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object result) {
        // A failed result stops the run before any state is read.
        CellInfoParsingKt.throwIfFailure(result);
        Anchor anchor = PlaybackController.defaultAnchor;
        TimelineData timeline = (TimelineData) this.entriesState.getValue();
        UnitValue unitValue = UnitValue.INSTANCE;
        // With no timeline, no status, inactive playback or an empty entry list, the method
        // returns without reloading.
        if (timeline != null) {
            ArrayList entries = timeline.entries;
            StateCell mutableState = this.rangeState;
            CellularStatus cellularStatus = ((PlaybackInfo) mutableState.getValue()).status;
            if (cellularStatus != null) {
                // Example: if the last entry's time is 1000 and the status time is 1500, the
                // reload runs. A status time of exactly 1000 does not trigger it, because the test
                // is strict. The size check keeps timeAt from ever being called with -1.
                long statusTime = cellularStatus.time;
                // Reload once the latest status is newer than the last timeline entry.
                if (((PlaybackInfo) mutableState.getValue()).isActive && entries.size() > 0 && statusTime > timeline.timeAt(entries.size() - 1)) {
                    PlaybackController.reloadSegments(this.scope, this.indexState, this.rangeState, this.entriesState, this.listState, this.callback, true);
                }
            }
        }
        return unitValue;
    }
}
