/*
 * Models one layer of a layout node, linked outward by wrappedBy and inward by wrapped. The
 * innermost layer measures the node's children with the measure policy. Each outer layer measures
 * through its layout modifier, with the wrapped layer as the measurable. Placement records the
 * position and runs the stored result's child placement. Drawing, hit testing and coordinate
 * mapping recurse through wrapped, or into the node's children at the innermost layer. Positions
 * add a centring offset wherever the measured size differs from the constrained size.
 */
package unnamed;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * One layer of a layout node: a layout modifier node with what it wraps, or (when
 * {@link #layoutModifier} is null) the node's own content measured by its policy. Draw, pointer,
 * semantics and positioned nodes that precede the layer in the chain are attached to it and act
 * on its size. x/y is the placed position inside the outer layer (or the parent's content).
 */
public final class Coordinator extends MeasuredNode implements Measurable, NodeCoordinates {
    final LayoutNode node;
    final LayoutNodeModifier layoutModifier;
    /**
     * Modifier nodes acting on this layer, in chain order. Draw, hit test and placement visit them
     * from index 0 and skip those not attached.
     */
    final ArrayList<ModifierNodeBase> attached = new ArrayList<>();
    /**
     * The next inner layer; null at the innermost layer, which works on the node's children
     * instead.
     */
    Coordinator wrapped;
    /**
     * The next outer layer; null marks the node's outermost layer, whose placement marks the node
     * as placed.
     */
    Coordinator wrappedBy;
    /**
     * The last measure result, kept so that placeAt can place children; null until the first
     * measure.
     */
    MeasuredLayout result;
    /**
     * The size the policy or modifier reported, before it is coerced into the constraints.
     */
    public int measuredWidth;
    public int measuredHeight;
    public int x;
    public int y;
    long constraints;

    Coordinator(LayoutNode node, LayoutNodeModifier layoutModifier) {
        this.node = node;
        this.layoutModifier = layoutModifier;
    }

    // ---- measuring ----

    Dimensions doMeasure(long c) {
        constraints = c;
        MeasuredLayout r;
        if (layoutModifier == null) {
            // The innermost layer measures the node's children with the node's policy.
            r = node.measurePolicy.measure(node.scope, node.childMeasurables(), c);
        } else {
            // An outer layer measures through its modifier, which is given the wrapped layer to
            // measure.
            r = layoutModifier.measure(node.scope, wrapped, c);
        }
        result = r;
        measuredWidth = r.getWidth();
        measuredHeight = r.getHeight();
        // width and height are the reported size coerced into the constraints. Example: a 300 px
        // result under a 200 px max width gives width 200, while measuredWidth stays 300.
        width = Constraints.constrainWidth(c, measuredWidth);
        height = Constraints.constrainHeight(c, measuredHeight);
        return this;
    }

    @Override
    public Dimensions e(long c) {
        return doMeasure(c);
    }

    @Override
    public Object getParentData() {
        return node.parentData();
    }

    /**
     * Intrinsic queries take the same route as measuring: the modifier with the wrapped layer, or
     * the policy with the children.
     */
    @Override
    public int f(int w) {
        return layoutModifier != null ? layoutModifier.maxIntrinsicHeight(node.scope, wrapped, w)
                : node.measurePolicy.maxIntrinsicHeight(node.scope, node.childMeasurables(), w);
    }

    @Override
    public int n0(int h) {
        return layoutModifier != null ? layoutModifier.maxIntrinsicWidth(node.scope, wrapped, h)
                : node.measurePolicy.maxIntrinsicWidth(node.scope, node.childMeasurables(), h);
    }

    @Override
    public int z0(int w) {
        return layoutModifier != null ? layoutModifier.minIntrinsicHeight(node.scope, wrapped, w)
                : node.measurePolicy.minIntrinsicHeight(node.scope, node.childMeasurables(), w);
    }

    @Override
    public int w0(int h) {
        return layoutModifier != null ? layoutModifier.minIntrinsicWidth(node.scope, wrapped, h)
                : node.measurePolicy.minIntrinsicWidth(node.scope, node.childMeasurables(), h);
    }

    /** Content that is larger or smaller than the constrained size is centred in it. */
    int contentX() {
        // Halves the difference with integer division. Width 200 and measuredWidth 300 give -50,
        // so the content overhangs equally on both sides; width 200 and measuredWidth 150 give 25.
        return (width - measuredWidth) / 2;
    }

    int contentY() {
        return (height - measuredHeight) / 2;
    }

    // ---- placing ----

    @Override
    protected void placeAt(int px, int py) {
        x = px;
        y = py;
        // Only the outermost layer marks the node as placed and takes the parent's next placement
        // order.
        if (wrappedBy == null) {
            node.placed = true;
            if (node.parent != null) {
                node.placeOrder = node.parent.nextPlaceOrder++;
            }
        }
        // The innermost layer clears its children's placed flags and restarts the counter before
        // placeChildren. As a result, only children placed in this pass end up flagged, numbered
        // from 0.
        if (layoutModifier == null) {
            node.nextPlaceOrder = 0;
            for (int i = 0; i < node.children.size; i++) {
                ((LayoutNode) node.children.items[i]).placed = false;
            }
        }
        // Skipped before the first measure, when there is no result to place.
        if (result != null) {
            result.placeChildren(new PlacementScope(node.getLayoutDirection(), measuredWidth));
        }
        // Positioned callbacks run after children are placed and receive this layer as their
        // coordinates.
        for (int i = 0; i < attached.size(); i++) {
            ModifierNodeBase n = attached.get(i);
            if (n instanceof PositionedNode && n.attached) {
                ((PositionedNode) n).onPlaced(this);
            }
        }
    }

    @Override
    public MeasuredNode S0() {
        return wrapped;
    }

    @Override
    public MeasuredLayout b1() {
        return result;
    }

    @Override
    public long d1() {
        return Units.packInts(x, y);
    }

    @Override
    public void h1() {
        // Places again at the stored position, which reruns child placement and the positioned
        // callbacks.
        placeAt(x, y);
    }

    // ---- drawing ----

    void draw(Canvas canvas) {
        // Restoring to the saved count undoes the translation, so content drawn afterwards is not
        // offset.
        int save = canvas.save();
        canvas.translate(x + contentX(), y + contentY());
        drawAttached(canvas, 0);
        canvas.restoreToCount(save);
    }

    void drawAttached(Canvas canvas, int from) {
        // Returns after the first attached draw node from `from` on, passing it a scope with this
        // layer, the canvas and index i + 1. Content is drawn here directly only when no such node
        // remains.
        for (int i = from; i < attached.size(); i++) {
            ModifierNodeBase n = attached.get(i);
            if (n instanceof DrawModifierNode && n.attached) {
                NodeDrawScope scope = new NodeDrawScope(this, canvas, i + 1);
                ((DrawModifierNode) n).draw(scope);
                return;
            }
        }
        drawContent(canvas);
    }

    void drawContent(Canvas canvas) {
        if (wrapped != null) {
            wrapped.draw(canvas);
        } else {
            node.drawChildren(canvas);
        }
    }

    // ---- hit testing ----

    <T> void hitTest(float px, float py, Class<T> type, List<T> out) {
        // Converts the point into this layer's local space. Example: with x 10 and contentX -5, a
        // parent point at 20 becomes 20 - 10 + 5 = 15.
        float lx = px - x - contentX();
        float ly = py - y - contentY();
        // A point outside the measured size ends the search, so nothing inside this layer is
        // collected.
        if (lx < 0 || ly < 0 || lx >= measuredWidth || ly >= measuredHeight) {
            return;
        }
        // Matching nodes of outer layers are added to the list before those of inner layers and
        // children.
        for (int i = 0; i < attached.size(); i++) {
            ModifierNodeBase n = attached.get(i);
            if (type.isInstance(n) && n.attached) {
                out.add(type.cast(n));
            }
        }
        if (wrapped != null) {
            wrapped.hitTest(lx, ly, type, out);
        } else {
            node.hitTestChildren(lx, ly, type, out);
        }
    }

    // ---- coordinates ----

    /** Top-left of this layer's content in root pixels. */
    float[] rootOrigin() {
        // Sums each layer's position and centring offset. It climbs wrappedBy within the node,
        // then moves to the parent node's inner layer, until no parent is left.
        float ox = 0;
        float oy = 0;
        Coordinator c = this;
        while (c != null) {
            ox += c.x + c.contentX();
            oy += c.y + c.contentY();
            if (c.wrappedBy != null) {
                c = c.wrappedBy;
            } else {
                LayoutNode parent = c.node.parent;
                c = parent != null ? parent.inner : null;
            }
        }
        return new float[]{ox, oy};
    }

    @Override
    public long getSize() {
        return Units.packInts(measuredWidth, measuredHeight);
    }

    @Override
    public boolean isAttached() {
        return node.isAttached();
    }

    @Override
    public long localToRoot(long offset) {
        float[] o = rootOrigin();
        return Units.packFloats(Units.first(offset) + o[0], Units.second(offset) + o[1]);
    }

    @Override
    public long positionOf(Coordinates source, long offset) {
        // Maps through root space: the source point goes to root pixels, then this layer's root
        // origin is subtracted.
        long root = source.localToRoot(offset);
        float[] o = rootOrigin();
        return Units.packFloats(Units.first(root) - o[0], Units.second(root) - o[1]);
    }

    @Override
    public long h(long offset) {
        return localToRoot(offset);
    }

    @Override
    public long i0(long offset) {
        // Adds the owner view's window location to the root position; without an owner, that
        // location stays 0, 0.
        long root = localToRoot(offset);
        int[] loc = new int[2];
        if (node.owner != null) {
            node.owner.getLocationInWindow(loc);
        }
        return Units.packFloats(Units.first(root) + loc[0], Units.second(root) + loc[1]);
    }

    @Override
    public Bounds boundingBoxOf(NodeCoordinates other, boolean clipBounds) {
        // The other layer's top-left in this layer's space, extended by its measured size.
        long topLeft = positionOf(other, 0L);
        long size = other.getSize();
        float l = Units.first(topLeft);
        float t = Units.second(topLeft);
        return new Bounds(l, t, l + Units.firstInt(size), t + Units.secondInt(size));
    }
}
