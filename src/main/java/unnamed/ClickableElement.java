/*
 * Modifier element for a clickable region. Its node follows one pointer from an unconsumed down.
 * It drops that pointer when the change is consumed or moves past the touch slop while pressed. On
 * a release inside the bounds it consumes the change and runs onClick. The pressed flag draws a
 * translucent overlay over the content. Semantics publish role, onClick and, when disabled,
 * disabled. g swaps in the new element without resetting the pointer being followed.
 */
package unnamed;

import android.graphics.Paint;

/**
 * clickable(enabled, role, onClick): a press on the node followed by a release inside it, without
 * moving further than the touch slop and without another node consuming the change, runs onClick
 * (a Function0). While pressed, a light veil is drawn over the content.
 */
public final class ClickableElement extends ModifierNodeElement {
    public final boolean enabled;
    public final SemanticRole role;
    public final Object onClick;

    public ClickableElement(boolean enabled, SemanticRole role, Object onClick) {
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public ModifierNodeBase f() {
        return new Node(this);
    }

    @Override
    public void g(ModifierNodeBase node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClickableElement)) {
            return false;
        }
        ClickableElement e = (ClickableElement) o;
        // onClick is compared by identity, so a new lambda instance makes the element unequal and
        // leads to g.
        return e.enabled == enabled && java.util.Objects.equals(e.role, role) && e.onClick == onClick;
    }

    @Override
    public int hashCode() {
        // Role is left out of the hash; equal elements still hash alike because equals checks both
        // onClick identity and enabled.
        return System.identityHashCode(onClick) * 31 + (enabled ? 1 : 0);
    }

    static final class Node extends ModifierNodeBase implements PointerTarget, DrawModifierNode, ModifierNode {
        ClickableElement element;
        /**
         * -1 means no pointer is being followed; only an unconsumed down sets it.
         */
        private long downId = -1;
        private long downPosition;
        private boolean pressed;
        private final Paint paint = new Paint();

        Node(ClickableElement element) {
            this.element = element;
        }

        private float slop() {
            // A new ViewSettings is built from the owner's context on every slop check.
            return new ViewSettings(layoutNode.owner.getContext()).touchSlop();
        }

        private void setPressed(boolean value) {
            if (pressed != value) {
                pressed = value;
                invalidateDraw();
            }
        }

        @Override
        public void onPointerEvent(PointerEventData event, EventPass pass, long size) {
            // Only the Main pass is handled. While disabled, all input is ignored, so a pointer
            // followed before disabling stays until cancel.
            if (pass != EventPass.Main || !element.enabled) {
                return;
            }
            for (PointerChange change : event.changes) {
                // A down is taken only when no pointer is being followed and no other node
                // consumed it, so further fingers are ignored.
                if (downId < 0 && change.changedToDown() && !change.isConsumed()) {
                    downId = change.id;
                    downPosition = change.position;
                    setPressed(true);
                    continue;
                }
                if (change.id != downId) {
                    continue;
                }
                float dx = Units.first(change.position) - Units.first(downPosition);
                float dy = Units.second(change.position) - Units.second(downPosition);
                boolean inside = Units.first(change.position) >= 0 && Units.second(change.position) >= 0
                        && Units.first(change.position) < Units.firstInt(size) && Units.second(change.position) < Units.secondInt(size);
                // Example: with an 8px slop, a pressed move of (6, 7) gives a hypot of about 9.2,
                // which is over 8, so the press is dropped.
                if (change.isConsumed() || (change.pressed && Math.hypot(dx, dy) > slop())) {
                    reset();
                    continue;
                }
                if (change.changedToUp()) {
                    reset();
                    // A release outside the size bounds ends the press without a click.
                    if (inside) {
                        change.consume();
                        ((kotlin.jvm.functions.Function0) element.onClick).invoke();
                    }
                }
            }
        }

        private void reset() {
            downId = -1;
            setPressed(false);
        }

        @Override
        public void onCancelPointerInput() {
            reset();
        }

        @Override
        public void draw(NodeDrawScope scope) {
            scope.drawContent();
            if (pressed) {
                // Black at alpha 0x1F, which is 31/255, about 12%.
                paint.setColor(0x1F000000);
                scope.canvas.drawRect(0, 0, scope.getWidth(), scope.getHeight(), paint);
            }
        }

        @Override
        public void applySemantics(SemanticsReceiver receiver) {
            if (element.role != null) {
                SemanticsKt.setRole(receiver, element.role.value);
            }
            receiver.set(SemanticsProperties.onClick, element.onClick);
            if (!element.enabled) {
                receiver.set(SemanticsProperties.disabled, UnitValue.INSTANCE);
            }
        }

        /** Runs the click action as a tap would (for accessibility and tests). */
        boolean performClick() {
            if (!element.enabled) {
                return false;
            }
            ((kotlin.jvm.functions.Function0) element.onClick).invoke();
            return true;
        }
    }
}
