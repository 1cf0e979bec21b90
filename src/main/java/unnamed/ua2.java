package unnamed;

public final class ua2 {
    private ua2() {
    }

    /** The value of a packed text unit. */
    public static float c(long textUnit) {
        return TextUnits.value(textUnit);
    }
}
