package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/** The frame clock of effects and animations: awaitFrame suspends until the next frame. */
public final class FrameClock {
    public static final FrameClock INSTANCE = new FrameClock();

    private FrameClock() {
    }

    /**
     * withFrameNanos: onFrame gets the frame time in nanoseconds; its result resumes cont (the
     * caller's Continuation, typed Object so Java state machines call this directly).
     */
    public Object awaitFrame(Object onFrame, Object cont) {
        CancellableContinuationImpl c = new CancellableContinuationImpl(IntrinsicsKt.intercepted((Continuation) cont), 1);
        c.initCancellability();
        Function1 callback = new Function1() {
            @Override
            public Object invoke(Object nanos) {
                Object result;
                try {
                    result = ((Function1) onFrame).invoke(nanos);
                } catch (Throwable t) {
                    c.resumeWith(kotlin.ResultKt.createFailure(t));
                    return null;
                }
                c.resumeWith(result);
                return null;
            }
        };
        Recomposer.INSTANCE.awaitFrame(callback);
        c.invokeOnCancellation(cause -> {
            Recomposer.INSTANCE.cancelFrame(callback);
            return kotlin.Unit.INSTANCE;
        });
        return c.getResult();
    }
}
