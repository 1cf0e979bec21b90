package unnamed;

import java.util.List;

/** An LTE channel offered by the lock dialog: EARFCN (a), its PCIs (b) and band (c, null if unknown). */
public final class LteCell extends DataRecord {
    public final long a;
    public final List b;
    public final Integer c;

    public LteCell(long earfcn, List pcis, Integer band) {
        this.a = earfcn;
        this.b = pcis;
        this.c = band;
    }

    @Override
    protected Object[] values() {
        return new Object[]{a, b, c};
    }
}
