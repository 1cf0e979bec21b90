/*
 * Each call wraps the calculation in a new DerivedValue.
 */
package unnamed;

/** derivedStateOf. */
public final class Derived {
    public static DerivedValue of(Object calculation) {
        return new DerivedValue(calculation);
    }
}
