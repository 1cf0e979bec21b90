package unnamed;

/** An item of a text context menu (copy, select all, ...), told apart by its key a. */
public abstract class ContextMenuItem {
    public final Object a;

    protected ContextMenuItem(Object key) {
        this.a = key;
    }
}
