/*
 * Aliases the unit value: INSTANCE is the same object as UnitScope.Unit.INSTANCE.
 */
package unnamed;

public interface Done extends UnitValue {
    Done INSTANCE = UnitScope.Unit.INSTANCE;
}
