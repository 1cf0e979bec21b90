package unnamed;

import android.graphics.Canvas;

/** What a draw node gets: the canvas (origin at the layer's top-left), the layer's size, and the content to draw. */
public final class NodeDrawScope {
    final Coordinator coordinator;
    public final Canvas canvas;
    final int next;

    NodeDrawScope(Coordinator coordinator, Canvas canvas, int next) {
        this.coordinator = coordinator;
        this.canvas = canvas;
        this.next = next;
    }

    /** Draws the rest of the chain and the content (children) at this point. */
    public void drawContent() {
        coordinator.drawAttached(canvas, next);
    }

    public int getWidth() {
        return coordinator.measuredWidth;
    }

    public int getHeight() {
        return coordinator.measuredHeight;
    }

    /** Size packed as two floats (width high). */
    public long getSize() {
        return Units.packFloats(coordinator.measuredWidth, coordinator.measuredHeight);
    }

    public float getDensity() {
        return coordinator.node.getDensity();
    }

    public float getFontScale() {
        return coordinator.node.getFontScale();
    }

    public LayoutDirection getLayoutDirection() {
        return coordinator.node.getLayoutDirection();
    }

    public LayoutNode getLayoutNode() {
        return coordinator.node;
    }
}
