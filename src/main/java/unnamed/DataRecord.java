package unnamed;

import java.util.Arrays;

/**
 * Base of the app's plain value classes: equality, hash and text over the values that
 * values() lists, in declaration order, like a Kotlin data class.
 */
public abstract class DataRecord {

    protected abstract Object[] values();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || other.getClass() != getClass()) return false;
        return Arrays.deepEquals(values(), ((DataRecord) other).values());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(values());
    }

    @Override
    public String toString() {
        String all = Arrays.deepToString(values());
        return getClass().getSimpleName() + "(" + all.substring(1, all.length() - 1) + ")";
    }
}
