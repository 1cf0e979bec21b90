package unnamed;

/** A semantics node with its bounds clipped to the part still uncovered. */
public final class ClippedSemanticsNode {
    public final SemanticsTreeNode node;
    public final PixelRect bounds;

    public ClippedSemanticsNode(SemanticsTreeNode node, PixelRect bounds) {
        this.node = node;
        this.bounds = bounds;
    }
}
