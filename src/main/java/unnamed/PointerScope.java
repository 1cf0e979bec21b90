package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The receiver of a pointer-input handler: {@link #awaitEvent} suspends the handler until the next
 * event reaches its node in the given pass, then resumes it with that event (synchronously, inside
 * the touch dispatch).
 */
public final class PointerScope {
    public final PointerInputNode owner;
    private Continuation awaiter;
    private EventPass awaitedPass;
    public PointerEventData currentEvent = new PointerEventData(java.util.Collections.emptyList(), 0, 0);

    PointerScope(PointerInputNode owner) {
        this.owner = owner;
    }

    /** awaitPointerEvent(pass): compiled form, returns the event or COROUTINE_SUSPENDED. */
    public Object awaitEvent(EventPass pass, Object continuation) {
        awaiter = (Continuation) continuation;
        awaitedPass = pass != null ? pass : EventPass.Main;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public ViewSettings settings() {
        return owner.settings();
    }

    /** Size of the node's layer, packed IntSize. */
    public long getSize() {
        return owner.boundsSize;
    }

    public float getDensity() {
        return owner.getDensity();
    }

    void offer(PointerEventData event, EventPass pass) {
        currentEvent = event;
        if (awaiter != null && awaitedPass == pass) {
            Continuation c = awaiter;
            awaiter = null;
            awaitedPass = null;
            c.resumeWith(event);
        }
    }

    void cancelAwait() {
        awaiter = null;
        awaitedPass = null;
    }
}
