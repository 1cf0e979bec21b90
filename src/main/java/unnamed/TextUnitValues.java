package unnamed;

public final class TextUnitValues {
    private TextUnitValues() {
    }

    /** The value of a packed text unit. */
    public static float c(long textUnit) {
        return TextUnits.value(textUnit);
    }
}
