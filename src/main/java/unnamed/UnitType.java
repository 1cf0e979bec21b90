package unnamed;

/** The unit value's type; {@code a} is the one instance (UnitScope.Unit). */
public interface UnitType {
    UnitType a = UnitScope.Unit.INSTANCE;
}
