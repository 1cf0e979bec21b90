package unnamed;

/** An item of a text context menu (copy, select all, ...), told apart by its key a. */
public abstract class o72 {
    public final Object a;

    protected o72(Object key) {
        this.a = key;
    }
}
