package unnamed;

/** How a shape is painted (fill or stroke). Also hosts two null-safe comparison helpers. */
public abstract class PaintStyle {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }

    /** Applies this style to a platform paint. */
    public abstract void applyTo(android.graphics.Paint paint);
}
