package unnamed;

/** Lets the function interfaces that extend it name the unit value as {@code Unit.INSTANCE}. */
public interface UnitScope {
    /** The one unit object; UnitType.a, UnitValue.INSTANCE/VALUE and Done.INSTANCE are this instance. */
    final class Unit implements Done {
        public static final Unit INSTANCE = new Unit();

        private Unit() {
        }

        @Override
        public String toString() {
            return "kotlin.Unit";
        }
    }
}
