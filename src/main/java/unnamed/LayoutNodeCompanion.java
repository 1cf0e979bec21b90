package unnamed;

/** The layout node's companion (callers only touch it to force its class initialisation). */
public final class LayoutNodeCompanion {
    public static final LayoutNodeCompanion c = new LayoutNodeCompanion();

    private LayoutNodeCompanion() {
    }
}
