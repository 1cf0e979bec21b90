/*
 * An immutable triple whose low, high and span fields alias first, second and third, so both
 * namings read the same values.
 */
package unnamed;

/**
 * Three values (Kotlin's Triple), read as first/second/third or low/high/span.
 */
public class KeyedRange implements java.io.Serializable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object low;
    public final Object high;
    public final Object span;

    public KeyedRange(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.low = first;
        this.high = second;
        this.span = third;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Only the three components count, so two KeyedRanges with equal parts are equal, null
        // parts included.
        if (!(other instanceof KeyedRange)) return false;
        KeyedRange t = (KeyedRange) other;
        return java.util.Objects.equals(first, t.first) && java.util.Objects.equals(second, t.second)
                && java.util.Objects.equals(third, t.third);
    }

    @Override
    public final int hashCode() {
        // Objects.hash over the same three parts keeps hashing consistent with equals, and null
        // parts are allowed.
        return java.util.Objects.hash(first, second, third);
    }

    @Override
    public final String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
