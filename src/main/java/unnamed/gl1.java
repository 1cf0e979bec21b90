package unnamed;

/** The press indication of a toggle (interactionSource, indication, enabled). */
public final class gl1 extends IndicationElement {
    public gl1(Object interactionSource, Object indication, boolean enabled) {
        super(interactionSource, indication, enabled);
    }
}
