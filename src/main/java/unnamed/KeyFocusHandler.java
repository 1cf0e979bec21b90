/*
 * Acts as a modifier node that lays out its child at the child's own size, passes bring-into-view
 * requests to the host Android view, and turns key presses into focus moves. onKeyEvent maps keys
 * to direction codes and asks the host's focus owner to search first. Only for forward and
 * backward does it then ask Android's FocusFinder for a next view, falling back to moving focus
 * inside the focus owner when none is found.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class KeyFocusHandler extends ModifierNodeBase implements Effect, ModifierNode, Interpolator, SemanticsModifier, KeyedNode {
    public final HostView hostView;
    public final NodeCallback keyHandler;

    public KeyFocusHandler(HostView hostView) {
        this.hostView = hostView;
        this.keyHandler = new NodeCallback(2, this);
    }

    @Override
    public final Object traverseKey() {
        // Returns a fixed string, so every instance reports the same traversal key.
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }

    @Override
    public final void applySemantics(PropertyReceiver receiver) {
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, Measurable measurable, long j) {
        // The child is measured with the incoming constraints, and the layout takes exactly the
        // child's width and height.
        Dimensions dimensionsE = measurable.measure(j);
        int i = dimensionsE.width;
        int i2 = dimensionsE.height;
        PlaceBlock placeBlock = new PlaceBlock(dimensionsE, 0);
        return scope.layout(i, i2, LayoutAlignment.NONE, this.keyHandler, placeBlock);
    }

    @Override
    public final Object bringIntoView(Coordinates coordinates, BoundsProvider boundsProvider, ContinuationBase continuationBase) {
        Bounds childBounds;
        // Converts the node's origin to root coordinates and shifts the requested bounds by it.
        // The int casts drop fractions, so a left of 10.7 becomes 10. Null bounds request nothing.
        long offset = coordinates.localToRoot(0L);
        Bounds bounds = (Bounds) boundsProvider.get();
        if (bounds == null) {
            childBounds = null;
        } else {
            childBounds = bounds.translate(offset);
        }
        if (childBounds != null) {
            this.hostView.requestRectangleOnScreen(new Rect((int) childBounds.left, (int) childBounds.top, (int) childBounds.right, (int) childBounds.bottom), false);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        // Pre-key events are never consumed.
        return false;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        MoveDirection moveDirection;
        Integer androidDirection;
        // Direction codes: 2 backward, 1 forward, Tab gives 1 or 2 with Shift, 4 right, 3 left, 5
        // up, 6 down, and 7 and 8 for the last two key groups; any other key returns false.
        long key = RangesKt.keyOf(keyEvent);
        if (Keys.matches(key, Keys.backwardKey)) {
            moveDirection = new MoveDirection(2);
        } else if (Keys.matches(key, Keys.forwardKey)) {
            moveDirection = new MoveDirection(1);
        } else if (Keys.matches(key, Keys.tabKey)) {
            moveDirection = new MoveDirection(keyEvent.isShiftPressed() ? 2 : 1);
        } else if (Keys.matches(key, Keys.rightKey)) {
            moveDirection = new MoveDirection(4);
        } else if (Keys.matches(key, Keys.leftKey)) {
            moveDirection = new MoveDirection(3);
        } else if (Keys.matches(key, Keys.upKey) || Keys.matches(key, Keys.upKeyAlt)) {
            moveDirection = new MoveDirection(5);
        } else if (Keys.matches(key, Keys.downKey) || Keys.matches(key, Keys.downKeyAlt)) {
            moveDirection = new MoveDirection(6);
        } else if (Keys.matches(key, Keys.enterKey) || Keys.matches(key, Keys.enterKeyAlt) || Keys.matches(key, Keys.enterKeyAlt2)) {
            moveDirection = new MoveDirection(7);
        } else {
            moveDirection = (Keys.matches(key, Keys.exitKey) || Keys.matches(key, Keys.exitKeyAlt)) ? new MoveDirection(8) : null;
        }
        if (moveDirection != null) {
            int i = moveDirection.value;
            // Mapped keys are handled only for events of type 2; other event types return false.
            if (RangesKt.typeOf(keyEvent) != 2) {
                return false;
            }
            HostView host = this.hostView;
            FocusManagerImpl focusOwner = (FocusManagerImpl) host.getFocusOwner();
            // A null search result counts as handled.
            Boolean handled = focusOwner.focusSearch(i, host.getEmbeddedViewFocusRect(), new NodeCallback(1, moveDirection));
            if (handled == null ? true : handled.booleanValue()) {
                return true;
            }
            // Only forward (1) and backward (2) go on to the Android view search; other unhandled
            // directions return false.
            if (i != 1 && i != 2) {
                return false;
            }
            // Maps the direction to the matching View.FOCUS_* constant.
            if (i == 5) {
                androidDirection = View.FOCUS_UP;
            } else if (i == 6) {
                androidDirection = View.FOCUS_DOWN;
            } else if (i == 3) {
                androidDirection = View.FOCUS_LEFT;
            } else if (i == 4) {
                androidDirection = View.FOCUS_RIGHT;
            } else if (i == 1) {
                androidDirection = View.FOCUS_FORWARD;
            } else {
                androidDirection = i == 2 ? View.FOCUS_BACKWARD : null;
            }
            // If no View constant matches, FOCUS_FORWARD is used.
            int viewDirection = androidDirection != null ? androidDirection.intValue() : View.FOCUS_FORWARD;
            FocusFinder focusFinder = FocusFinder.getInstance();
            View rootView = host.getRootView();
            View nextView = focusFinder.findNextFocus((ViewGroup) rootView, host.getView(), viewDirection);
            // When FocusFinder finds no view, or finds the host itself, focus moves within the
            // focus owner and that result is returned; when it finds a different view, false is
            // returned so the event stays unhandled here.
            if (nextView == null || nextView.equals(host)) {
                return ((FocusManagerImpl) host.getFocusOwner()).moveFocus(i);
            }
        }
        return false;
    }
}
