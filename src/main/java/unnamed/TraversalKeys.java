package unnamed;

public final class TraversalKeys {
    /** The traversal key of nodes that keep an ancestor chain (as in Compose's TraversableNode). */
    public static final Object KEY = "unnamed.TraversalKeys.KEY";

    private TraversalKeys() {
    }
}
