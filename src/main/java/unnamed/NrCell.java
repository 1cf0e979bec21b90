package unnamed;

import java.util.List;

/**
 * An NR channel offered by the lock dialog: ARFCN (a), its PCIs (b), band (c) and SCS or
 * bandwidth (d), null where unknown.
 */
public final class NrCell extends CellLockUi.RangeEntry {
    public final long a;
    public final List b;
    public final Integer c;
    public final Integer d;

    public NrCell(long a, List b, Integer c, Integer d) {
        super(a, d);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    protected Object[] values() {
        return new Object[]{a, b, c, d};
    }
}
