package unnamed;

/** The press indication without an interaction source (indication, enabled). */
public final class hl1 extends IndicationElement {
    public hl1(Object indication, boolean enabled) {
        super(null, indication, enabled);
    }
}
