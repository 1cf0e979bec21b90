/*
 * Drives chains of suspend frames: each frame's completion is either the next frame to resume or
 * an outer kotlin continuation. resume walks up the chain in a loop, feeding each frame's outcome,
 * or a failure holding a thrown error, to its caller. It stops when a frame suspends or the chain
 * ends. getContext follows the same completion chain, and asContinuation lets kotlin code resume
 * the chain.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation of a named suspend function whose re-entry method is {@code invokeSuspend} or
 * {@code resumeWith} (returning the outcome). {@link #resume} runs the resume loop and hands the
 * final outcome to the completion; {@link #asContinuation} presents it as a kotlin continuation.
 */
public abstract class ContinuationBase {
    public final Object completion;
    private kotlin.coroutines.Continuation<Object> kotlinView;

    public ContinuationBase(Object completion) {
        this.completion = completion;
    }

    /**
     * A subclass must override at least one of invokeSuspend and resumeWith, since each default
     * only calls the other.
     */
    public Object invokeSuspend(Object result) {
        return resumeWith(result);
    }

    public Object resumeWith(Object result) {
        return invokeSuspend(result);
    }

    @SuppressWarnings("unchecked")
    public CoroutineContext getContext() {
        // Follows completions until one is not a frame. A completion that is neither a frame nor a
        // kotlin continuation, null included, gives the empty context.
        Object caller = completion;
        if (caller instanceof ContinuationBase) {
            return ((ContinuationBase) caller).getContext();
        }
        if (caller instanceof kotlin.coroutines.Continuation) {
            return ((kotlin.coroutines.Continuation<Object>) caller).getContext();
        }
        return EmptyCoroutineContext.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public final void resume(Object result) {
        ContinuationBase current = this;
        Object param = result;
        // Loops instead of recursing, so a long chain of frames that complete at once does not
        // deepen the call stack.
        while (true) {
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                // A suspended frame is resumed later through resume or its kotlin view, so this
                // pass simply stops.
                if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable e) {
                // A thrown error becomes a kotlin Result failure, which the calling frame receives
                // as its param.
                outcome = kotlin.ResultKt.createFailure(e);
            }
            Object next = current.completion;
            // Example: frame A's completion is frame B, and B's completion is kotlin continuation
            // K. A's outcome becomes B's param, and B's outcome goes to K.resumeWith.
            if (next instanceof ContinuationBase) {
                current = (ContinuationBase) next;
                param = outcome;
            } else {
                // A null completion, or one of any other type, drops the final outcome.
                if (next instanceof kotlin.coroutines.Continuation) {
                    ((kotlin.coroutines.Continuation<Object>) next).resumeWith(outcome);
                }
                return;
            }
        }
    }

    public final kotlin.coroutines.Continuation<Object> asContinuation() {
        // Created on first use and then reused, so every call returns the same view.
        if (kotlinView == null) {
            kotlinView = new kotlin.coroutines.Continuation<Object>() {
                @Override
                public CoroutineContext getContext() {
                    return ContinuationBase.this.getContext();
                }

                @Override
                public void resumeWith(Object result) {
                    resume(result);
                }
            };
        }
        return kotlinView;
    }
}
