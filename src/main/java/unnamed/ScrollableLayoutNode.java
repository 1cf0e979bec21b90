/*
 * Scroll container hooks sharing one ScrollState, so each measure pass also refreshes the state
 * that semantics and placement read. measure lowers the current scroll value whenever the new
 * maximum drops below it, and ScrollPlacement then positions the child using that maximum.
 * applySemantics exposes two ScrollValueGetter readings on the axis picked by isVertical.
 */
package unnamed;

/**
 * Lets the child exceed the constraints along one axis. The node reports a size clamped to the
 * maximum and publishes the scroll range, viewport and content size to ScrollState. It draws the
 * child clipped to its own bounds.
 */
public final class ScrollableLayoutNode extends ModifierNodeBase implements LayoutNodeModifier, ModifierNode, DrawModifierNode {
    public ScrollState state;
    public boolean isVertical;

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        SemanticsKt.setTraversalGroup(receiver);
        AxisRange axisRange = new AxisRange(new ScrollValueGetter(this, 0), new ScrollValueGetter(this, 1), false);
        if (this.isVertical) {
            receiver.set(SemanticsProperties.v, axisRange);
            return;
        }
        receiver.set(SemanticsProperties.u, axisRange);
    }

    @Override
    public final void draw(NodeDrawScope scope) {
        // Clipping to the node's own size hides the parts of the larger child that lie outside the
        // viewport.
        scope.canvas.clipRect(0, 0, scope.getWidth(), scope.getHeight());
        scope.drawContent();
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
        // The four intrinsic queries all pass Integer.MAX_VALUE for the scrolling axis and the
        // given size for the cross axis.
        return measurable.f(!this.isVertical ? Integer.MAX_VALUE : width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
        return measurable.n0(this.isVertical ? Integer.MAX_VALUE : height);
    }

    @Override
    public final MeasuredLayout measure(NodeMeasureScope scope, Measurable measurable, long constraints) {
        ScrollConstraints.check(constraints, this.isVertical ? ScrollAxis.Vertical : ScrollAxis.Horizontal);
        int maxChildHeight = this.isVertical ? Integer.MAX_VALUE : Constraints.maxHeight(constraints);
        // The child may grow without bound along the scroll axis and stays limited by the maximum
        // on the cross axis.
        Dimensions placeable = measurable.e(Constraints.a(constraints, 0, this.isVertical ? Constraints.maxWidth(constraints) : Integer.MAX_VALUE, 0, maxChildHeight, 5));
        int width = placeable.width;
        int maxWidth = Constraints.maxWidth(constraints);
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.height;
        int maxHeight = Constraints.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // Overflow along the scroll axis is the maximum scroll: a vertical child 2000 high under
        // an 800 maximum reports height 800 and maxScroll 1200, and a child that fits gives 0.
        int maxScroll = placeable.height - height;
        int horizontalOverflow = placeable.width - width;
        if (!this.isVertical) {
            maxScroll = horizontalOverflow;
        }
        ScrollState scrollState = this.state;
        AnimatedValue maxValue = scrollState.e;
        AnimatedValue value = scrollState.a;
        // The maximum is set before the current value is lowered. The lowering runs between
        // makeCurrent and restoreCurrent, with restore in finally so it runs even if the clamp
        // throws. With value 1500 and maxScroll 1200, value becomes 1200.
        maxValue.setIntValue(maxScroll);
        Snapshot previous = SampleFilterKt.currentSnapshot();
        ActionFunction read = previous != null ? previous.e() : null;
        Snapshot current = SampleFilterKt.makeCurrent(previous);
        try {
            if (value.getIntValue() > maxScroll) {
                value.setIntValue(maxScroll);
            }
        } finally {
            SampleFilterKt.restoreCurrent(previous, current, read);
        }
        ScrollState scrollState2 = this.state;
        int viewportSize = this.isVertical ? height : width;
        scrollState2.b.setIntValue(viewportSize);
        ScrollState scrollState3 = this.state;
        int contentSize = this.isVertical ? placeable.height : placeable.width;
        scrollState3.c.setIntValue(contentSize);
        ScrollPlacement placement = new ScrollPlacement(this, maxScroll, placeable, 4);
        return scope.layout(width, height, LayoutAlignment.NONE, placement);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
        return measurable.z0(!this.isVertical ? Integer.MAX_VALUE : width);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
        return measurable.w0(this.isVertical ? Integer.MAX_VALUE : height);
    }
}
