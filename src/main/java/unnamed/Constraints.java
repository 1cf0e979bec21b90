package unnamed;

/**
 * Measurement constraints packed into one long: 16 bits each for min width, max width, min height
 * and max height (from the high bits down). 0xFFFF stands for an unbounded maximum
 * (Integer.MAX_VALUE); larger finite values are clamped to 0xFFFE. The box form holds one packed
 * value in {@link #a}.
 */
public final class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;
    private static final int MASK = 0xFFFF;

    public final long a;

    public Constraints(long packed) {
        this.a = packed;
    }

    private static long enc(int v) {
        if (v == INFINITY) {
            return MASK;
        }
        if (v < 0) {
            return 0;
        }
        return Math.min(v, MASK - 1);
    }

    private static int dec(long bits) {
        int v = (int) (bits & MASK);
        return v == MASK ? INFINITY : v;
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (maxWidth < minWidth) {
            maxWidth = minWidth;
        }
        if (maxHeight < minHeight) {
            maxHeight = minHeight;
        }
        return (enc(minWidth) << 48) | (enc(maxWidth) << 32) | (enc(minHeight) << 16) | enc(maxHeight);
    }

    public static long fixed(int width, int height) {
        return of(width, width, height, height);
    }

    public static int minWidth(long c) {
        return dec(c >>> 48);
    }

    public static int maxWidth(long c) {
        return dec(c >>> 32);
    }

    public static int minHeight(long c) {
        return dec(c >>> 16);
    }

    public static int maxHeight(long c) {
        return dec(c);
    }

    public static boolean hasBoundedWidth(long c) {
        return maxWidth(c) != INFINITY;
    }

    public static boolean hasBoundedHeight(long c) {
        return maxHeight(c) != INFINITY;
    }

    /** copy with defaults: bit 0 keeps minWidth, bit 1 maxWidth, bit 2 minHeight, bit 3 maxHeight. */
    public static long a(long c, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return of((mask & 1) != 0 ? minWidth(c) : minWidth,
                (mask & 2) != 0 ? maxWidth(c) : maxWidth,
                (mask & 4) != 0 ? minHeight(c) : minHeight,
                (mask & 8) != 0 ? maxHeight(c) : maxHeight);
    }

    public static long loose(long c) {
        return of(0, maxWidth(c), 0, maxHeight(c));
    }

    public static int constrainWidth(long c, int width) {
        return Math.max(minWidth(c), Math.min(maxWidth(c), width));
    }

    public static int constrainHeight(long c, int height) {
        return Math.max(minHeight(c), Math.min(maxHeight(c), height));
    }

    /** Constraints c limited to lie within outer. */
    public static long constrain(long outer, long c) {
        return of(clamp(minWidth(c), minWidth(outer), maxWidth(outer)),
                clamp(maxWidth(c), minWidth(outer), maxWidth(outer)),
                clamp(minHeight(c), minHeight(outer), maxHeight(outer)),
                clamp(maxHeight(c), minHeight(outer), maxHeight(outer)));
    }

    private static int clamp(int v, int lo, int hi) {
        return v < lo ? lo : (v > hi ? hi : v);
    }

    /** Shrinks (or grows, for negative values) every bound by the given amounts; unbounded stays so. */
    public static long offset(long c, int horizontal, int vertical) {
        int maxW = maxWidth(c);
        int maxH = maxHeight(c);
        return of(Math.max(0, minWidth(c) + horizontal),
                maxW == INFINITY ? INFINITY : Math.max(0, maxW + horizontal),
                Math.max(0, minHeight(c) + vertical),
                maxH == INFINITY ? INFINITY : Math.max(0, maxH + vertical));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Constraints && ((Constraints) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return "Constraints(" + minWidth(a) + ".." + maxWidth(a) + " x " + minHeight(a) + ".." + maxHeight(a) + ")";
    }
}
