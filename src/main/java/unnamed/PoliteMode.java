/*
 * Stateless marker: all instances are equal, hash to 0 and print as Polite.
 */
package unnamed;

public final class PoliteMode {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof PoliteMode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "Polite";
    }
}
