package unnamed;

import java.util.HashMap;

/**
 * Keeps a dragged item under the pointer inside a scrolling list: ScrollStateReducer records the
 * pointer per key and asks for scrolls; {@link #requestScroll()} moves the list toward the pending
 * target offset.
 */
public final class ScrollTracker {
    public final ScrollState scrollState;
    public final HashMap positions = new HashMap();
    public String activeKey;
    public Coordinates coordinates;
    public MutableFloat extraSpace;
    public float lastLimit;
    public float lastOffset;
    public float lastPosition;
    public boolean needsScroll;
    public float offsetPadding;
    public boolean paused;
    public Float targetOffset;

    public ScrollTracker(ScrollState scrollState, MutableFloat extraSpace) {
        this.scrollState = scrollState;
        this.extraSpace = extraSpace;
    }

    public void requestScroll() {
        if (paused || targetOffset == null) {
            return;
        }
        float delta = targetOffset - scrollState.getValue();
        if (Math.abs(delta) >= 0.5f) {
            scrollState.dispatchDelta(delta);
        }
        if (Math.abs(targetOffset - scrollState.getValue()) < 0.5f) {
            targetOffset = null;
            needsScroll = false;
        }
        lastPosition = scrollState.getValue();
        lastLimit = scrollState.getMaxValue();
    }
}
