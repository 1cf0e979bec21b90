package unnamed;

/** The modifier element of an {@link ElementSpec}: a {@link NodeSpecElement} under WindowHelper's name. */
public final class SpecElement extends NodeSpecElement {
    public SpecElement(ElementSpec spec) {
        super(spec);
    }
}
