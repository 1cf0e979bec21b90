package unnamed;

import java.util.Arrays;

/**
 * Base of the app's plain value classes: equality, hash and text over the values that values()
 * lists, in declaration order, like a Kotlin data class. A subclass that only gives the class
 * another name (and no values() of its own) equals its base with the same values.
 */
public abstract class DataRecord {
    private static final ClassValue<Class<?>> FAMILY = new ClassValue<Class<?>>() {
        @Override
        protected Class<?> computeValue(Class<?> type) {
            for (Class<?> k = type; k != DataRecord.class; k = k.getSuperclass()) {
                try {
                    k.getDeclaredMethod("values");
                    return k;
                } catch (NoSuchMethodException e) {
                    // Declared further up.
                }
            }
            return type;
        }
    };

    protected abstract Object[] values();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataRecord) || FAMILY.get(other.getClass()) != FAMILY.get(getClass())) return false;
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
