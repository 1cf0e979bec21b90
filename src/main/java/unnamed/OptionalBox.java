package unnamed;

/** A value box whose empty state is NoValueMarker.m (see BandSelectionComposables valueBox()). */
public final class OptionalBox {
    public final Object a;

    public OptionalBox(Object value) {
        this.a = value;
    }

    public boolean isEmpty() {
        return a == NoValueMarker.m;
    }
}
