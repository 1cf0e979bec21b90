package unnamed;

/** The scroll range of an axis for semantics: value and maximum (Function0s of Float), and whether it runs reversed. */
public final class AxisRange {
    public final yd0 value;
    public final yd0 maxValue;
    public final boolean reverseScrolling;

    public AxisRange(yd0 value, yd0 maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }
}
