package unnamed;

/** The layout node's companion (callers only touch it to force its class initialisation). */
public final class UiNodeHolder {
    public static final UiNodeHolder COMPANION = new UiNodeHolder();

    private UiNodeHolder() {
    }
}
