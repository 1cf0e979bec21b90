package unnamed;

/** A value box whose empty state is l11.m (see BandComposables.5 u()). */
public final class OptionalBox {
    public final Object a;

    public OptionalBox(Object value) {
        this.a = value;
    }

    public boolean isEmpty() {
        return a == NoValueMarker.m;
    }
}
