package unnamed;

import kotlin.jvm.functions.Function0;

/** The scroll range of an axis for semantics: value and maximum (Function0s of Float), and whether it runs reversed. */
public final class AxisRange {
    public final Function0<Object> value;
    public final Function0<Object> maxValue;
    public final boolean reverseScrolling;

    public AxisRange(Function0<Object> value, Function0<Object> maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }
}
