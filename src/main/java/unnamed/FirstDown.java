/*
 * A hand-written continuation that waits for a pointer event in which every change went down.
 * await builds one and runs loop, which takes events on the given pass until one passes check or
 * the scope suspends. On suspension this object is the continuation, so resumeWith gets the next
 * event, checks it, and loops again if needed. Only then does it resume the caller's completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** awaitFirstDown in the compiled (continuation-passing) form. */
public final class FirstDown implements Continuation<Object> {
    private final PointerScope scope;
    private final boolean requireUnconsumed;
    private final EventPass pass;
    private final Continuation<Object> completion;

    private FirstDown(PointerScope scope, boolean requireUnconsumed, EventPass pass, Continuation<Object> completion) {
        this.scope = scope;
        this.requireUnconsumed = requireUnconsumed;
        this.pass = pass;
        this.completion = completion;
    }

    /** Waits for an event in which every pointer went down (and, if asked, none is consumed); returns its first change. */
    public static Object await(PointerScope scope, boolean requireUnconsumed, EventPass pass, Object continuation) {
        return new FirstDown(scope, requireUnconsumed, pass, (Continuation<Object>) continuation).loop();
    }

    private PointerChange check(PointerEventData event) {
        // An event with no changes never counts, so the wait goes on.
        if (event.changes.isEmpty()) {
            return null;
        }
        for (PointerChange c : event.changes) {
            // One change that is not a down, or that is consumed while requireUnconsumed is set,
            // rejects the whole event.
            if (!(c.changedToDown() && (!requireUnconsumed || !c.isConsumed()))) {
                return null;
            }
        }
        return event.changes.get(0);
    }

    private Object loop() {
        while (true) {
            // Passing this means a later resume arrives in resumeWith, not in the caller.
            Object r = scope.awaitEvent(pass, this);
            if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                // Returning the marker unwinds to the caller; the wait continues from resumeWith.
                return r;
            }
            PointerChange down = check((PointerEventData) r);
            if (down != null) {
                return down;
            }
        }
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Anything other than an event, such as a failure result, goes straight to the caller and
        // ends the wait.
        if (!(result instanceof PointerEventData)) {
            completion.resumeWith(result);
            return;
        }
        PointerChange down = check((PointerEventData) result);
        Object r = down != null ? down : loop();
        // If loop suspended again, completion is resumed later, from a further resumeWith.
        if (r != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            completion.resumeWith(r);
        }
    }
}
