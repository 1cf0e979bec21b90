package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Base of the observable state objects. A read records the current reader (the restart scope
 * composing on this thread, or a derived state or snapshot flow computing); a write that changes
 * the value tells every recorded reader once.
 */
public abstract class StateObject {
    /** Told when a state it read has changed. */
    public interface Reader {
        void stateChanged();
    }

    private static final ThreadLocal<ArrayList<Reader>> observing = ThreadLocal.withInitial(ArrayList::new);
    private final LinkedHashSet<Reader> readers = new LinkedHashSet<>();

    /** Makes r the reader of this thread's reads until popReader; null turns recording off. */
    static void pushReader(Reader r) {
        observing.get().add(r);
    }

    static void popReader() {
        ArrayList<Reader> stack = observing.get();
        if (!stack.isEmpty()) stack.remove(stack.size() - 1);
    }

    static Reader currentReader() {
        ArrayList<Reader> stack = observing.get();
        if (!stack.isEmpty()) return stack.get(stack.size() - 1);
        Composer c = Composer.current;
        return c != null && Composer.currentThread == Thread.currentThread() ? c.currentScope() : null;
    }

    protected final void recordRead() {
        Reader r = currentReader();
        if (r != null) {
            synchronized (readers) {
                readers.add(r);
            }
        }
    }

    protected final void notifyChanged() {
        Reader[] rs;
        synchronized (readers) {
            rs = readers.toArray(new Reader[0]);
            readers.clear();
        }
        for (Reader r : rs) r.stateChanged();
    }
}
