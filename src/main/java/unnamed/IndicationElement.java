package unnamed;

import android.graphics.Paint;

/**
 * A press indication: while a pointer is down on the node, a translucent veil is drawn over its
 * content. {@code interactionSource} and {@code indication} are kept for equality; {@code enabled}
 * false turns the indication off.
 */
public class IndicationElement extends ModifierNodeElement {
    public final Object interactionSource;
    public final Object indication;
    public final boolean enabled;

    public IndicationElement(Object interactionSource, Object indication, boolean enabled) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
    }

    @Override
    public ModifierNodeBase f() {
        return new Node(this);
    }

    @Override
    public void g(ModifierNodeBase node) {
        ((Node) node).element = this;
        node.invalidateDraw();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IndicationElement) || o.getClass() != getClass()) {
            return false;
        }
        IndicationElement e = (IndicationElement) o;
        return e.interactionSource == interactionSource && e.indication == indication && e.enabled == enabled;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(interactionSource) * 31 + System.identityHashCode(indication) + (enabled ? 1 : 0);
    }

    static final class Node extends ModifierNodeBase implements DrawModifierNode, PointerTarget {
        IndicationElement element;
        boolean pressed;
        private final Paint paint = new Paint();

        Node(IndicationElement element) {
            this.element = element;
        }

        @Override
        public void draw(NodeDrawScope s) {
            s.drawContent();
            if (pressed && element.enabled) {
                paint.setColor(0x1F000000);
                s.canvas.drawRect(0, 0, s.getWidth(), s.getHeight(), paint);
            }
        }

        @Override
        public void onPointerEvent(PointerEventData event, EventPass pass, long size) {
            if (pass != EventPass.Main || event.changes.isEmpty()) {
                return;
            }
            boolean now = false;
            for (PointerChange c : event.changes) {
                now |= c.pressed;
            }
            if (now != pressed) {
                pressed = now;
                invalidateDraw();
            }
        }

        @Override
        public void onCancelPointerInput() {
            if (pressed) {
                pressed = false;
                invalidateDraw();
            }
        }
    }
}
