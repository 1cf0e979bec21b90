/*
 * Each call wraps the calculation in a new DerivedValue.
 */
package unnamed;

/** derivedStateOf. */
public final class DerivedStates {
    public static DerivedValue derivedOf(Object calculation) {
        return new DerivedValue(calculation);
    }
}
