package unnamed;

public final class IndicationModifiers {
    private IndicationModifiers() {
    }

    /** indication(interactionSource, indication). */
    public static UiModifier a(Object interactionSource, Object indication) {
        return new IndicationElement(interactionSource, indication, true);
    }
}
