/*
 * Compares two packed pointer ids by plain value equality.
 */
package unnamed;

public final class PointerIds {
    private PointerIds() {
    }

    public static boolean same(long a, long b) {
        return a == b;
    }
}
