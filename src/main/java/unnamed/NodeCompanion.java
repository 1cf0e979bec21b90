package unnamed;

/** The layout node's companion (callers only touch it to force its class initialisation). */
public final class NodeCompanion {
    public static final NodeCompanion INSTANCE = new NodeCompanion();

    private NodeCompanion() {
    }
}
