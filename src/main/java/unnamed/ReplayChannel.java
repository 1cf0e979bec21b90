/*
 * A thin adapter over a MutableSharedFlow. tryEmit, resetReplayCache and collect forward directly,
 * so buffering, replay and suspension follow the flow's own configuration.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** A MutableSharedFlow under the project's channel names. */
public final class ReplayChannel implements EventChannel {
    public final MutableSharedFlow<Object> flow;

    public ReplayChannel(MutableSharedFlow<Object> flow) {
        this.flow = flow;
    }

    /**
     * Returns false, without suspending, when the flow's buffer cannot take the value.
     */
    public boolean tryEmit(Object value) {
        return flow.tryEmit(value);
    }

    public void resetReplayCache() {
        flow.resetReplayCache();
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
