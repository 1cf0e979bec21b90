/*
 * A placement block run during layout. It stores the laid-out container on the state, so later
 * value changes through the state can ask that container to remeasure.
 */
package unnamed;

/** Places the scrolled child of a {@link ScrollableLayoutNode} at minus the scroll value (clamped to 0..maxScroll). */
public final class ScrollPlacement implements ActionFunction {
    public final ScrollableLayoutNode node;
    public final int maxScroll;
    public final Dimensions placeable;
    public final int kind;

    public ScrollPlacement(ScrollableLayoutNode node, int maxScroll, Dimensions placeable, int kind) {
        this.node = node;
        this.maxScroll = maxScroll;
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        node.state.container = node.layoutNode;
        // The value is clamped against this layout's maximum. With a value of 500 and maxScroll
        // 300, the child is placed at -300. A negative maxScroll places it at 0.
        int scroll = Math.max(0, Math.min(maxScroll, node.state.a.getIntValue()));
        int offset = -scroll;
        if (node.isVertical) {
            ((PlacementScope) scope).placeRelative(placeable, 0, offset);
        } else {
            ((PlacementScope) scope).placeRelative(placeable, offset, 0);
        }
        return UnitValue.INSTANCE;
    }
}
