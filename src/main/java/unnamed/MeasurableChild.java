/*
 * Adapts a LayoutNode for a parent's measure policy. Measuring goes through the node's
 * measureOuter, and each of the four intrinsic queries is answered by the node's outer() with the
 * same argument. Parent data comes from parentData(), replacing the interface's null default.
 */
package unnamed;

/** A layout node as its parent's policy sees it: measured through the node's modifier chain. */
public final class MeasurableChild implements Measurable {
    public final LayoutNode state;

    public MeasurableChild(LayoutNode node) {
        this.state = node;
    }

    @Override
    public Dimensions e(long constraints) {
        return state.measureOuter(constraints);
    }

    @Override
    public int f(int width) {
        return state.outer().f(width);
    }

    @Override
    public int n0(int height) {
        return state.outer().n0(height);
    }

    @Override
    public int z0(int width) {
        return state.outer().z0(width);
    }

    @Override
    public int w0(int height) {
        return state.outer().w0(height);
    }

    @Override
    public Object getParentData() {
        return state.parentData();
    }
}
