package unnamed;

/** The per-view insets holders (the same map as {@link ViewInsetsHolder#v}). */
public final class InsetsHolder {
    public static final java.util.WeakHashMap viewCache = ViewInsetsHolder.v;
    public static final java.util.WeakHashMap views = ViewInsetsHolder.v;

    private InsetsHolder() {
    }
}
