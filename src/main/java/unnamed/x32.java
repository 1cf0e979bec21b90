package unnamed;

/** A value box whose empty state is l11.m (see BandComposables.5 u()). */
public final class x32 {
    public final Object a;

    public x32(Object value) {
        this.a = value;
    }

    public boolean isEmpty() {
        return a == l11.m;
    }
}
