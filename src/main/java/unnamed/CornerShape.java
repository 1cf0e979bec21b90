/*
 * Builds the outline of a rounded rectangle of the given size. Each of the four corner sizes is
 * resolved to pixels, and start and end corners map to sides by layout direction. The radii are
 * scaled down together when diagonal corners would not fit the shorter side. When every corner
 * resolves to zero, the outline is a plain rectangle.
 */
package unnamed;

/**
 * A rectangle with rounded corners, each a corner size (start/end follow the layout direction).
 * Corners are scaled down together when they would not fit the size.
 */
public class CornerShape implements Shape, ButtonShape, ClipShape {
    public final CornerDimension topStart;
    public final CornerDimension topEnd;
    public final CornerDimension bottomEnd;
    public final CornerDimension bottomStart;

    public CornerShape(CornerDimension topStart, CornerDimension topEnd, CornerDimension bottomEnd, CornerDimension bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    @Override
    public LayerOutline createOutline(long size, LayoutDirection direction, Density density) {
        Density d = density instanceof Density ? (Density) density
                : new DensityValue(density.getDensity(), density.getFontScale());
        float w = PackedFloats.unpackFirst(size);
        float h = PackedFloats.unpackSecond(size);
        float ts = topStart.a(size, d);
        float te = topEnd.a(size, d);
        float be = bottomEnd.a(size, d);
        float bs = bottomStart.a(size, d);
        // Compares the larger diagonal pair sum against the shorter side. Example: 100×40 with ts
        // 30, be 30, te 10, bs 10 gives a sum of 60, which exceeds 40, so every radius is
        // multiplied by 40/60 and ts becomes 20.
        float min = Math.min(w, h);
        float sum = Math.max(ts + be, te + bs);
        // Requiring a positive sum keeps the division away from a zero divisor.
        if (sum > min && sum > 0f) {
            float scale = min / sum;
            ts *= scale;
            te *= scale;
            be *= scale;
            bs *= scale;
        }
        BoundsRect rect = new BoundsRect(0f, 0f, w, h);
        if (ts + te + be + bs == 0f) {
            return new RectOutline(rect);
        }
        // In Rtl, start and end swap places, so topStart's radius is passed in the position topEnd
        // takes in Ltr.
        boolean ltr = direction != LayoutDirection.Rtl;
        return new RoundedOutline(new RoundRectSpec(0f, 0f, w, h,
                ltr ? ts : te, ltr ? te : ts, ltr ? be : bs, ltr ? bs : be));
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact same class, so a subclass instance never equals a plain CornerShape.
        if (!(o instanceof CornerShape) || o.getClass() != getClass()) return false;
        CornerShape s = (CornerShape) o;
        return topStart.equals(s.topStart) && topEnd.equals(s.topEnd) && bottomEnd.equals(s.bottomEnd) && bottomStart.equals(s.bottomStart);
    }

    @Override
    public int hashCode() {
        return ((topStart.hashCode() * 31 + topEnd.hashCode()) * 31 + bottomEnd.hashCode()) * 31 + bottomStart.hashCode();
    }
}
