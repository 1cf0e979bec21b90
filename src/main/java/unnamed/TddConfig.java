package unnamed;

import org.json.JSONObject;

/** An NR carrier's TDD pattern: period in microseconds, DL/UL slots and DL/UL symbols. */
public final class TddConfig extends DataRecord {
    public final int periodMicros;
    public final int dlSlots;
    public final int ulSlots;
    public final int dlSymbols;
    public final int ulSymbols;

    public TddConfig(int periodMicros, int dlSlots, int ulSlots, int dlSymbols, int ulSymbols) {
        this.periodMicros = periodMicros;
        this.dlSlots = dlSlots;
        this.ulSlots = ulSlots;
        this.dlSymbols = dlSymbols;
        this.ulSymbols = ulSymbols;
    }

    /** From a stats reply object with keys named like the fields; null when absent. */
    public static TddConfig parse(JSONObject tdd) {
        if (tdd == null) {
            return null;
        }
        return new TddConfig(tdd.optInt("periodMicros"), tdd.optInt("dlSlots"), tdd.optInt("ulSlots"),
                tdd.optInt("dlSymbols"), tdd.optInt("ulSymbols"));
    }

    @Override
    protected Object[] values() {
        return new Object[]{periodMicros, dlSlots, ulSlots, dlSymbols, ulSymbols};
    }
}
