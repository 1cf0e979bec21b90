package unnamed;

import kotlin.jvm.functions.Function1;

/** A Saver: save turns a value into something storable (a list), restore makes the value again. */
public final class StateSaver {
    private final Object save;
    private final Object restore;

    /** save is a Function1 of the value, restore a Function1 of the saved form. */
    public StateSaver(Object save, Object restore) {
        this.save = save;
        this.restore = restore;
    }

    public Object save(Object value) {
        return ((Function1) save).invoke(value);
    }

    public Object restore(Object saved) {
        return ((Function1) restore).invoke(saved);
    }
}
