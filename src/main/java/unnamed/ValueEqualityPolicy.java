package unnamed;

/** When two values of a state count as the same. */
public interface ValueEqualityPolicy {
    boolean areEqual(Object a, Object b);

    default boolean neverEquals(Object a, Object b) {
        return false;
    }
}
