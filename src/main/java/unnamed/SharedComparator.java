/*
 * Compares two detail records for sorting. The kind given at construction decides which record
 * type both arguments are cast to, so a list of any other type throws ClassCastException. Each
 * kind is a separate ordering.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Orders of the cell details: 11 LTE carriers by carrier index, 16 NR carriers by carrier
 * component, 17 neighbours by radio, then strongest first (first metric), then channel.
 */
public final class SharedComparator implements Comparator {
    public final int kind;

    public SharedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        switch (kind) {
            case 11:
                return Integer.compare(((CarrierAggEntry) left).index, ((CarrierAggEntry) right).index);
            case 16:
                return Integer.compare(((DiagNrCarrier) left).cc, ((DiagNrCarrier) right).cc);
            // Every kind other than 11 or 16 lands here, not only 17.
            default: {
                NeighborCell a = (NeighborCell) left;
                NeighborCell b = (NeighborCell) right;
                int byRadio = a.radio.compareTo(b.radio);
                if (byRadio != 0) {
                    return byRadio;
                }
                Double va = firstValue(a.metrics);
                Double vb = firstValue(b.metrics);
                // A neighbour without a first metric sorts after one that has it. When both lack
                // it, the order falls through to the channel.
                if (va != null || vb != null) {
                    if (va == null) return 1;
                    if (vb == null) return -1;
                    // The arguments are swapped so the larger value comes first, e.g. -80 sorts
                    // before -95.
                    int bySignal = Double.compare(vb, va);
                    if (bySignal != 0) {
                        return bySignal;
                    }
                }
                return Long.compare(a.channel, b.channel);
            }
        }
    }

    /**
     * Null for a null or empty list, so that neighbour counts as having no reading.
     */
    private static Double firstValue(List metrics) {
        return metrics == null || metrics.isEmpty() ? null : ((Metric) metrics.get(0)).value;
    }
}
