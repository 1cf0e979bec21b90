package unnamed;

/**
 * The scroll position of a scrolling container: a = value (px scrolled), b = viewport size,
 * c = content size, e = maximum value. position and limit are the same states as a and e.
 */
public class ScrollState {
    public final MutableIntValue a;
    public final MutableIntValue b = new MutableIntValue(0);
    public final MutableIntValue c = new MutableIntValue(0);
    public final MutableIntValue e = new MutableIntValue(Integer.MAX_VALUE);
    public final MutableIntValue position;
    public final MutableIntValue limit;
    public final ScrollInteraction interaction = new ScrollInteraction();
    /** The container laid out with this state last; it is laid out again when the value changes. */
    LayoutNode container;

    public ScrollState(int initial) {
        a = new MutableIntValue(initial);
        position = a;
        limit = e;
    }

    public int getValue() {
        return a.getIntValue();
    }

    public int getMaxValue() {
        return e.getIntValue();
    }

    /** Scrolls by {@code delta} px within 0..max; returns the part used. */
    public float dispatchDelta(float delta) {
        int current = a.getIntValue();
        float target = Math.max(0f, Math.min((float) e.getIntValue(), current + delta));
        int next = Math.round(target);
        set(next);
        return next - current;
    }

    public void scrollTo(int value) {
        set(Math.max(0, Math.min(e.getIntValue(), value)));
    }

    private void set(int value) {
        if (value != a.getIntValue()) {
            a.setIntValue(value);
            if (container != null) {
                container.requestRemeasure();
            }
        }
    }
}
