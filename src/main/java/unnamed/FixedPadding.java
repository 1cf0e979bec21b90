/*
 * Padding with fixed sides in dp, where start and end follow the layout direction. In
 * right-to-left layouts, start returns the stored end side and end returns the stored start side.
 * equals compares all four sides exactly, and hashCode combines them in the same order.
 */
package unnamed;

/** Padding with fixed start, top, end and bottom (dp). */
public class FixedPadding implements PaddingSpec {
    public final float startPadding;
    public final float top;
    public final float endPadding;
    public final float bottom;

    public FixedPadding(float start, float top, float end, float bottom) {
        this.startPadding = start;
        this.top = top;
        this.endPadding = end;
        this.bottom = bottom;
    }

    @Override
    public float start(LayoutDirection direction) {
        // Example: start 8, end 16 gives start 8 in Ltr and start 16 in Rtl.
        return direction == LayoutDirection.Rtl ? endPadding : startPadding;
    }

    @Override
    public float end(LayoutDirection direction) {
        return direction == LayoutDirection.Rtl ? startPadding : endPadding;
    }

    @Override
    public float top() {
        return top;
    }

    @Override
    public float bottom() {
        return bottom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FixedPadding)) return false;
        FixedPadding p = (FixedPadding) o;
        return p.startPadding == startPadding && p.top == top && p.endPadding == endPadding && p.bottom == bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(startPadding) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(endPadding)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        // Floats print with a decimal point, so start 8 reads as "start=8.0.dp".
        return "PaddingValues(start=" + startPadding + ".dp, top=" + top + ".dp, end=" + endPadding + ".dp, bottom=" + bottom + ".dp)";
    }
}
