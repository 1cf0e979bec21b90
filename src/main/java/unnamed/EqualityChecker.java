/*
 * Declares a two-argument equality test for implementations to supply.
 */
package unnamed;

public interface EqualityChecker {
    boolean areEqual(Object a, Object b);
}
