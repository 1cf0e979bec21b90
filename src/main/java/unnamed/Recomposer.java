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

    /** Posts one frame to the main looper, unless one is pending. */
    public synchronized void schedule() {
        if (scheduled) return;
        scheduled = true;
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(frame);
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
        for (int i = 0; ; i++) {
            CompositionHandle c;
            synchronized (this) {
                if (i >= compositions.size()) break;
                c = compositions.get(i);
            }
            if (c.hasInvalid()) c.recomposeInvalid();
        }
    }
}
