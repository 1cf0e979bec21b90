/*
 * Builds a CellInfoSet from the JSON "diag" object and looks up LTE carriers in it. parse reads
 * the LTE array inline, sends each NR element through nrCarrier, fills the neighbour list only
 * when its array exists, and uses doubles for every per-antenna number list. A null diag yields
 * null rather than an empty set. After parsing, lteCarriers and nrCarriers are never null, so
 * findLteCarrier can walk lteCarriers directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The helper's DIAG view of the serving cells ("diag" of a stats reply): LTE carriers, NR
 * carriers with their TDD pattern, NR neighbours (null when not reported), timing advances and the
 * NR and EPS default bearers. Keys in the reply are the field names of the classes filled.
 */
public final class CellInfoSet extends DataRecord {
    public final ArrayList<CarrierAggEntry> lteCarriers;
    public final List<DiagNrCarrier> nrCarriers;
    /**
     * Null means the reply had no "nrNeighbours" array; an empty list means the array was present
     * but empty.
     */
    public final List<NrNeighbour> nrNeighbours;
    public final Integer lteTimingAdvance;
    public final Integer nrTimingAdvance;
    public final BearerInfo nrBearer;
    public final BearerInfo epsBearer;

    public CellInfoSet(ArrayList<CarrierAggEntry> lteCarriers, List<DiagNrCarrier> nrCarriers, List<NrNeighbour> nrNeighbours,
            Integer lteTimingAdvance, Integer nrTimingAdvance, BearerInfo nrBearer, BearerInfo epsBearer) {
        this.lteCarriers = lteCarriers;
        this.nrCarriers = nrCarriers;
        this.nrNeighbours = nrNeighbours;
        this.lteTimingAdvance = lteTimingAdvance;
        this.nrTimingAdvance = nrTimingAdvance;
        this.nrBearer = nrBearer;
        this.epsBearer = epsBearer;
    }

    /** The LTE carrier with this PCI and EARFCN, or null. */
    public final CarrierAggEntry findLteCarrier(int pci, long earfcn) {
        // Returns the first match, so if two entries share a PCI and EARFCN, the earlier one in
        // the reply wins.
        for (CarrierAggEntry entry : lteCarriers) {
            // An entry with a null PCI or EARFCN never matches; the null checks come first so that
            // unboxing cannot throw.
            if (entry.pci != null && entry.pci == pci && entry.earfcn != null && entry.earfcn == earfcn) {
                return entry;
            }
        }
        return null;
    }

    public static CellInfoSet parse(JSONObject diag) {
        if (diag == null) {
            return null;
        }
        // A missing "lte" key leaves this list empty, not null, because the loop condition also
        // tests lteArray.
        ArrayList<CarrierAggEntry> lte = new ArrayList<>();
        JSONArray lteArray = diag.optJSONArray("lte");
        for (int i = 0; lteArray != null && i < lteArray.length(); i++) {
            JSONObject c = lteArray.optJSONObject(i);
            // "index" uses org.json's optInt, which gives 0 when the key is missing; the other
            // scalars go through the Stats helpers.
            lte.add(new CarrierAggEntry(c.optInt("index"), Stats.optInt(c, "pci"), Stats.optLong(c, "earfcn"),
                    Stats.optInt(c, "band"), Stats.optDouble(c, "bandwidth"), Stats.optInt(c, "state"),
                    Stats.optInt(c, "maxLayers"), Stats.optDouble(c, "rsrp"), Stats.optDouble(c, "rsrq"),
                    Stats.optDouble(c, "sinr"), doubles(c, "rsrpRx"), doubles(c, "sinrRx"), doubles(c, "csiRx")));
        }
        List<DiagNrCarrier> nr = new ArrayList<>();
        JSONArray nrArray = diag.optJSONArray("nr");
        for (int i = 0; nrArray != null && i < nrArray.length(); i++) {
            nr.add(nrCarrier(nrArray.optJSONObject(i)));
        }
        // Stays null unless the key holds an array, which keeps "not reported" apart from "no
        // neighbours".
        List<NrNeighbour> neighbours = null;
        JSONArray neighbourArray = diag.optJSONArray("nrNeighbours");
        if (neighbourArray != null) {
            neighbours = new ArrayList<>();
            for (int i = 0; i < neighbourArray.length(); i++) {
                JSONObject n = neighbourArray.optJSONObject(i);
                // Here arfcn and pci fall back to 0 through org.json's optLong and optInt, while
                // rsrp, rsrq and auxValue use the Stats helpers.
                neighbours.add(new NrNeighbour(n.optLong("arfcn"), n.optInt("pci"), Stats.optDouble(n, "rsrp"),
                        Stats.optDouble(n, "rsrq"), Stats.optInt(n, "auxValue")));
            }
        }
        // optJSONObject gives null for a missing or non-object bearer key, and that null is what
        // BearerInfo.parse receives.
        return new CellInfoSet(lte, nr, neighbours, Stats.optInt(diag, "lteTimingAdvance"),
                Stats.optInt(diag, "nrTimingAdvance"), BearerInfo.parse(diag.optJSONObject("nrBearer")),
                BearerInfo.parse(diag.optJSONObject("epsBearer")));
    }

    private static DiagNrCarrier nrCarrier(JSONObject c) {
        // pcell has three states: null when the key is absent or JSON null, otherwise its boolean.
        // The fields cc, pci, arfcn and transportBlocks default to 0, and mbps defaults to 0.0.
        return new DiagNrCarrier(c.optInt("cc"), c.has("pcell") && !c.isNull("pcell") ? c.optBoolean("pcell") : null,
                c.optInt("pci"), c.optLong("arfcn"), Stats.optLong(c, "dlArfcn"), Stats.optInt(c, "band"),
                Stats.optInt(c, "bandwidthMhz"), Stats.optInt(c, "scsKhz"), Stats.optInt(c, "maxLayers"),
                Stats.optDouble(c, "rsrp"), Stats.optDouble(c, "rsrq"), Stats.optDouble(c, "sinr"), Stats.optInt(c, "cqi"),
                Stats.optInt(c, "ri"), c.optInt("transportBlocks"), c.optDouble("mbps", 0.0), Stats.optDouble(c, "ulMbps"),
                Stats.optDouble(c, "bler"), Stats.optDouble(c, "mcs"), Stats.optDouble(c, "rbs"),
                Stats.optDouble(c, "layers"), Stats.optString(c, "modulation"), Stats.optInt(c, "rxAntennas"),
                Stats.optDouble(c, "beamSinr"), Stats.optDouble(c, "csiSinr"), Stats.optInt(c, "csiPorts"),
                doubles(c, "rsrpRx"), doubles(c, "sinrRx"), doubles(c, "csiSinrRx"), Stats.optDouble(c, "ulRbs"),
                Stats.optDouble(c, "ulMcs"), Stats.optString(c, "ulModulation"), Stats.optDouble(c, "ulLayers"),
                Stats.optString(c, "ulTxMode"), Stats.optDouble(c, "ulPower"), Stats.optDouble(c, "ulPucch"),
                Stats.optDouble(c, "ulBler"), Stats.optInt(c, "bwpMhz"), Stats.optInt(c, "qRxLevMin"),
                Stats.optInt(c, "qQualMin"), Stats.optInt(c, "ssbPower"), TddConfig.parse(c.optJSONObject("tdd")));
    }

    /** A list of numbers (null entries kept), empty when absent. */
    private static List<Double> doubles(JSONObject object, String key) {
        // A missing or non-array key returns Collections.emptyList(), which is immutable, so
        // callers must not add to it.
        JSONArray array = object.optJSONArray(key);
        if (array == null) {
            return Collections.emptyList();
        }
        List<Double> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // The isNull check keeps JSON null as a Java null. Other entries go through optDouble,
            // so [1.5, null, "x"] becomes [1.5, null, NaN].
            list.add(array.isNull(i) ? null : array.optDouble(i));
        }
        return list;
    }

    @Override
    protected Object[] values() {
        // Same order as the constructor parameters.
        return new Object[]{lteCarriers, nrCarriers, nrNeighbours, lteTimingAdvance, nrTimingAdvance, nrBearer, epsBearer};
    }
}
