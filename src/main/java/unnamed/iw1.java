package unnamed;

/** A semantics node with its bounds clipped to the part still uncovered. */
public final class iw1 {
    public final gw1 node;
    public final im0 bounds;

    public iw1(gw1 node, im0 bounds) {
        this.node = node;
        this.bounds = bounds;
    }
}
