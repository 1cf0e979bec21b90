package unnamed;

/** The per-view insets holders (the same map as {@link ViewInsetsHolder#v}). */
public final class InsetsRegistry {
    public static final java.util.WeakHashMap cache = ViewInsetsHolder.v;

    private InsetsRegistry() {
    }
}
