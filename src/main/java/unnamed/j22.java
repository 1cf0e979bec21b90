package unnamed;

/** derivedStateOf. */
public final class j22 {
    public static u32 b(Object calculation) {
        return new DerivedValue(calculation);
    }
}
