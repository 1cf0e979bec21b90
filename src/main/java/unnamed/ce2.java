package unnamed;

/** The unit value's type; {@code a} is the one instance (UnitScope.Unit). */
public interface ce2 {
    ce2 a = UnitScope.Unit.INSTANCE;
}
