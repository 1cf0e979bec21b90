package unnamed;

/** The layout node's companion (callers only touch it to force its class initialisation). */
public final class LayoutNodeHelpers {
    public static final LayoutNodeHelpers COMPANION = new LayoutNodeHelpers();

    private LayoutNodeHelpers() {
    }
}
