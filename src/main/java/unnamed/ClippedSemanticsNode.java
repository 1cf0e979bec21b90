package unnamed;

/** A semantics node with its bounds clipped to the part still uncovered. */
public final class ClippedSemanticsNode {
    public final SemanticsTreeNode node;
    public final im0 bounds;

    public ClippedSemanticsNode(SemanticsTreeNode node, im0 bounds) {
        this.node = node;
        this.bounds = bounds;
    }
}
