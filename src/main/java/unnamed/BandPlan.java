/*
 * Gives the cell details RangeTable's band math under other names, and holds no state. Each method
 * forwards to one RangeTable method, and only the UARFCN lookup adds a check of its own.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/** The band math of RangeTable under the names the cell details use. */
public abstract class BandPlan {
    public static final List LTE_RANGES = RangeTable.ranges;

    public static Integer lteBandForEarfcn(int earfcn) {
        return RangeTable.findIdForValue(earfcn);
    }

    public static Double nrArfcnToMhz(int arfcn) {
        return RangeTable.computeAmount(arfcn);
    }

    public static boolean isNrBandValid(int band, long arfcn) {
        return RangeTable.checkRange(band, arfcn);
    }

    public static int defaultScs(Integer band) {
        return RangeTable.bandwidthFor(band);
    }

    public static Integer nrBandForArfcn(long arfcn, Set<Integer> preferred) {
        return RangeTable.findMatchingId(arfcn, preferred);
    }

    public static Integer umtsBandForUarfcn(long uarfcn) {
        // Values below zero or above Integer.MAX_VALUE give null before the int cast, so the cast
        // cannot wrap. For example, 2147483648 yields null rather than a negative channel.
        return uarfcn < 0 || uarfcn > Integer.MAX_VALUE ? null : RangeTable.classifyRange((int) uarfcn);
    }

    public static String formatNrBand(long arfcn, Set<Integer> preferred, boolean showUnknown) {
        return RangeTable.formatName(arfcn, preferred, showUnknown);
    }
}
