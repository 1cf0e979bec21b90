package unnamed;

/**
 * A pair of two values (Kotlin's Pair). The parts are readable under the names the callers use:
 * first/key/start/e and second/value/end/f.
 */
public class KeyValuePair implements java.io.Serializable {
    public final Object first;
    public final Object second;
    public final Object key;
    public final Object value;
    public final Object start;
    public final Object end;
    public final Object e;
    public final Object f;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.key = first;
        this.value = second;
        this.start = first;
        this.end = second;
        this.e = first;
        this.f = second;
    }

    public final Object getFirst() {
        return first;
    }

    public final Object getSecond() {
        return second;
    }

    public final Object component1() {
        return first;
    }

    public final Object component2() {
        return second;
    }

    @Override
    public final boolean equals(Object other) {
        // A ValuePair and a KeyValuePair with equal parts are the same pair.
        if (this == other) return true;
        if (!(other instanceof KeyValuePair)) return false;
        KeyValuePair pair = (KeyValuePair) other;
        return java.util.Objects.equals(first, pair.first) && java.util.Objects.equals(second, pair.second);
    }

    @Override
    public final int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "(" + first + ", " + second + ")";
    }
}
