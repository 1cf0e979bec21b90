package unnamed;

public final class uj0 {
    private uj0() {
    }

    /** indication(interactionSource, indication). */
    public static g31 a(Object interactionSource, Object indication) {
        return new IndicationElement(interactionSource, indication, true);
    }
}
