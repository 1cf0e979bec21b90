package unnamed;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

/** Text formats of the cell details, and the column set of carrier groups. */
public abstract class CellFormat {
    public static final int COLUMN_BAND = 1;
    public static final int COLUMN_ARFCN = 2;
    public static final int COLUMN_BANDWIDTH = 4;
    public static final int COLUMN_STATE = 8;
    public static final int COLUMN_PCI = 16;
    public static final int COLUMN_RSRP = 32;
    public static final int COLUMN_RSRQ = 64;
    public static final int COLUMN_SINR = 128;
    public static final int COLUMN_ALL = 255;

    /** MHz without trailing zeros: 20.0 gives "20 MHz", 1.4 gives "1.4 MHz". */
    public static String formatMhz(double mhz) {
        return plain(mhz) + " MHz";
    }

    /** A frequency in MHz with one decimal, "2140.0"; null for a value that is not finite. */
    public static String formatFrequency(double mhz) {
        if (Double.isNaN(mhz) || Double.isInfinite(mhz)) {
            return null;
        }
        return String.format(Locale.US, "%.1f", mhz);
    }

    /** The carrier's own bandwidth when it reports one, else the given one; null when neither is known. */
    public static String formatBandwidth(DiagNrCarrier carrier, Double bandwidth) {
        Integer reported = carrier != null ? carrier.bandwidthMhz : null;
        if (reported != null && reported.intValue() > 0) {
            return reported + " MHz";
        }
        return bandwidth != null ? formatMhz(bandwidth.doubleValue()) : null;
    }

    /**
     * Splits a 36-bit NR cell identity into the gNB id (its top gnbBits bits) and the cell
     * (the remaining low bits): "gNB / cell".
     */
    public static String formatGnbCell(int gnbBits, long nci) {
        int cellBits = 36 - gnbBits;
        return (nci >>> cellBits) + " / " + (nci & ((1L << cellBits) - 1));
    }

    /** The ints from start up to, not including, end. */
    public static IntSpan until(int start, int end) {
        return new IntSpanRange(start, end - 1, 1);
    }

    /** The group showing only the columns that at least one of its rows fills. */
    public static CellGroup prepareGroup(CellGroup group) {
        return CellGroup.withColumns(group, columnsOf(group.rows));
    }

    public static int columnsOf(List rows) {
        int columns = 0;
        for (Object item : rows) {
            CellRecord row = (CellRecord) item;
            columns |= (row.band != null ? COLUMN_BAND : 0) | (row.arfcn != null ? COLUMN_ARFCN : 0)
                    | (row.bandwidth != null ? COLUMN_BANDWIDTH : 0) | (row.state != null ? COLUMN_STATE : 0)
                    | (row.pci != null ? COLUMN_PCI : 0) | (row.rsrp != null ? COLUMN_RSRP : 0)
                    | (row.rsrq != null ? COLUMN_RSRQ : 0) | (row.sinr != null ? COLUMN_SINR : 0);
        }
        return columns;
    }

    private static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
