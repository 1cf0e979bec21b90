/*
 * Owns at most one running Job and its PointerScope for the current handler. The dispatcher calls
 * onPointerEvent, which launches the handler if needed and then offers the event to the scope,
 * resuming a handler waiting for that pass. reset ends both the job and any pending wait; update,
 * cancel and detach all go through it.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Runs a pointer-input handler as a coroutine started at the first event its node receives; the
 * handler waits for events through its {@link PointerScope}. A new key, or a cancelled gesture,
 * ends the running handler; the next event starts it again.
 */
public final class PointerInputNode extends ModifierNodeBase implements PointerTarget {
    Object key;
    Object handler;
    /**
     * The last size the dispatcher passed in, read by PointerScope.getSize; it stays 0 until the
     * first event.
     */
    public long boundsSize;
    private PointerScope scope;
    private Job job;
    private ViewSettings settings;

    PointerInputNode(Object key, Object handler) {
        this.key = key;
        this.handler = handler;
    }

    /**
     * Built once, on first use, from the owner view's context; the node must already belong to a
     * layout node with an owner.
     */
    ViewSettings settings() {
        if (settings == null) {
            settings = new ViewSettings(layoutNode.owner.getContext());
        }
        return settings;
    }

    void update(Object key, Object handler) {
        // The key compares with equals and the handler by identity, the same rule
        // PointerInputElement.equals uses.
        boolean restart = !java.util.Objects.equals(this.key, key) || this.handler != handler;
        this.key = key;
        this.handler = handler;
        if (restart) {
            reset();
        }
    }

    /**
     * Both fields are cleared, so the next Initial pass starts a fresh scope and job.
     */
    private void reset() {
        if (job != null) {
            job.cancel(null);
            job = null;
        }
        if (scope != null) {
            scope.cancelAwait();
            scope = null;
        }
    }

    private void start() {
        final PointerScope s = new PointerScope(this);
        scope = s;
        final Function2 h = (Function2) handler;
        // UNDISPATCHED runs the handler at once, up to its first awaitEvent, so the continuation
        // is registered before offer. The event that started the handler is therefore delivered in
        // the same call, or in a later pass if the handler awaits Main.
        job = BuildersKt.launch(coroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                (coroutineScope, continuation) -> h.invoke(s, continuation));
    }

    @Override
    public void onPointerEvent(PointerEventData event, EventPass pass, long size) {
        boundsSize = size;
        // Only the Initial pass starts a handler; a Main or Final event alone never does.
        if (pass == EventPass.Initial && (scope == null || job == null || !job.isActive())) {
            start();
        }
        // The scope is null when no Initial pass has started a handler since the last reset.
        if (scope != null) {
            scope.offer(event, pass);
        }
    }

    @Override
    public void onCancelPointerInput() {
        reset();
    }

    @Override
    public void onDetach() {
        reset();
    }
}
