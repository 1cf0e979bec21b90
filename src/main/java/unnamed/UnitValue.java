package unnamed;

public interface UnitValue extends UnitType {
    UnitValue INSTANCE = UnitScope.Unit.INSTANCE;
    UnitValue VALUE = INSTANCE;
    /** Packed sRGB colours (ARGB in the high 32 bits) of the status lines. */
    long successColor = 0xFF2E7D32L << 32;
    long failureColor = 0xFFC62828L << 32;
    /** The success line's green on the dark theme's surface, where successColor can't be read. */
    long darkSuccessColor = 0xFFA5D6A7L << 32;
}
