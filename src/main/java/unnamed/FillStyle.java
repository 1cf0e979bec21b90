/*
 * A single paint style that sets the paint to fill mode. Any FillStyle equals any other and all
 * share a fixed hash, so comparisons never depend on identity.
 */
package unnamed;

public final class FillStyle extends OutlineUtils {
    public static final FillStyle INSTANCE = new FillStyle();

    FillStyle() {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FillStyle;
    }

    @Override
    public int hashCode() {
        return 7;
    }

    @Override
    public void applyTo(android.graphics.Paint paint) {
        paint.setStyle(android.graphics.Paint.Style.FILL);
    }

    @Override
    public String toString() {
        return "Fill";
    }
}
