package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Runs frames on the main looper: the frame-clock callbacks first, then the invalid scopes of every
 * composition (parents before the popups and subcompositions made from them). A state write from
 * any thread asks for one frame.
 */
public final class Recomposer {
    public static final Recomposer INSTANCE = new Recomposer();
    private static final long FRAME_MILLIS = 16;

    private final ArrayList<CompositionHandle> compositions = new ArrayList<>();
    private final ArrayList<Function1> frameCallbacks = new ArrayList<>();
    private Handler handler;
    private boolean scheduled;
    private final Runnable frame = this::runFrame;

    private Recomposer() {
    }

    synchronized void add(CompositionHandle c) {
        compositions.add(c);
    }

    synchronized void remove(CompositionHandle c) {
        compositions.remove(c);
    }

    /**
     * Posts one frame to the main looper, unless one is pending: at once for a recomposition, one
     * frame time (16 ms) later while animations wait for frames, so they advance with the clock.
     */
    public synchronized void schedule() {
        if (scheduled) return;
        scheduled = true;
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        if (frameCallbacks.isEmpty()) {
            handler.post(frame);
        } else {
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    /** Queues callback for the next frame (the frame clock of effects and animations). */
    public void awaitFrame(Function1 callback) {
        synchronized (this) {
            frameCallbacks.add(callback);
        }
        schedule();
    }

    public synchronized void cancelFrame(Function1 callback) {
        frameCallbacks.remove(callback);
    }

    private void runFrame() {
        ArrayList<Function1> callbacks;
        ArrayList<CompositionHandle> list;
        synchronized (this) {
            scheduled = false;
            callbacks = new ArrayList<>(frameCallbacks);
            frameCallbacks.clear();
        }
        long now = System.nanoTime();
        for (Function1 cb : callbacks) cb.invoke(now);
        synchronized (this) {
            list = new ArrayList<>(compositions);
        }
        for (CompositionHandle c : list) {
            if (!c.isDisposed() && c.hasInvalid()) c.recomposeInvalid();
        }
    }
}
