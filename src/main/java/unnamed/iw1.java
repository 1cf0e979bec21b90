package unnamed;

/** A semantics node with its bounds clipped to the part still uncovered. */
public final class iw1 {
    public final gw1 a;
    public final im0 b;

    public iw1(gw1 node, im0 bounds) {
        this.a = node;
        this.b = bounds;
    }
}
