/*
 * Maps an encoded band value to a BandInfo holding radio type, band number and label. lookupBand
 * tries two contiguous index ranges first, 120 to 175 into lteBandNumbers and 250 to 296 into
 * nrBandNumbers. It then tries the keys of wcdmaBandMap and gsmBandMap, and returns null when
 * nothing matches. describeBand builds on lookupBand and falls back to a "raw " label, and
 * toBandInfo is a plain alias of lookupBand.
 */
package unnamed;

import java.util.Map;

public abstract class BandTable {
    /**
     * Indexed by encoded minus 120. Its 56 entries match exactly the 56 values 120 to 175 that
     * lookupBand accepts, so adding or removing an entry must move that upper bound with it.
     */
    public static final int[] lteBandNumbers = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 17, 33, 34, 35, 36, 37, 38, 39, 40, 18, 19, 20, 21, 24, 25, 41, 42, 43, 23, 26, 32, 125, 126, 127, 28, 29, 30, 66, 250, 46, 27, 31, 71, 47, 48, 67, 68, 49, 85, 72, 73, 86 };
    /**
     * Same array object as lteBandNumbers, not a copy, so a write through either name shows in
     * both.
     */
    public static final int[] CODES = lteBandNumbers;
    /**
     * Indexed by encoded minus 250, and its 47 entries match the values 250 to 296. For example,
     * encoded 280 gives index 30 and band 260.
     */
    public static final int[] nrBandNumbers = new int[] { 1, 2, 3, 5, 7, 8, 20, 28, 38, 41, 50, 51, 66, 70, 71, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 257, 258, 259, 260, 261, 12, 25, 34, 39, 40, 65, 86, 48, 14, 13, 18, 26, 30, 29, 53 };
    /**
     * Keys run from 80 to 91 with 89 absent, and each value is the band number used for the label.
     * Values must be Numbers because lookupBand reads them through Number.intValue.
     */
    public static final Map wcdmaBandMap = MapHelpers.mapOf(new KeyValuePair[] {
            new KeyValuePair(Integer.valueOf(80), Integer.valueOf(1)),
            new KeyValuePair(Integer.valueOf(81), Integer.valueOf(2)),
            new KeyValuePair(Integer.valueOf(82), Integer.valueOf(3)),
            new KeyValuePair(Integer.valueOf(83), Integer.valueOf(4)),
            new KeyValuePair(Integer.valueOf(84), Integer.valueOf(5)),
            new KeyValuePair(Integer.valueOf(85), Integer.valueOf(6)),
            new KeyValuePair(Integer.valueOf(86), Integer.valueOf(7)),
            new KeyValuePair(Integer.valueOf(87), Integer.valueOf(8)),
            new KeyValuePair(Integer.valueOf(88), Integer.valueOf(9)),
            new KeyValuePair(Integer.valueOf(90), Integer.valueOf(11)),
            new KeyValuePair(Integer.valueOf(91), Integer.valueOf(19))
    });

    /**
     * Values are complete label strings that lookupBand casts to String and returns unchanged.
     */
    public static final Map gsmBandMap = MapHelpers.mapOf(new KeyValuePair[] {
            new KeyValuePair(Integer.valueOf(40), "450"),
            new KeyValuePair(Integer.valueOf(41), "480"),
            new KeyValuePair(Integer.valueOf(42), "750"),
            new KeyValuePair(Integer.valueOf(43), "850"),
            new KeyValuePair(Integer.valueOf(44), "E-900"),
            new KeyValuePair(Integer.valueOf(45), "P-900"),
            new KeyValuePair(Integer.valueOf(46), "R-900"),
            new KeyValuePair(Integer.valueOf(47), "1800"),
            new KeyValuePair(Integer.valueOf(48), "1900")
    });

    /**
     * Example: encoded 125 gives index 5 and band 6 with prefix "B", while encoded 44 misses both
     * ranges and the WCDMA keys and yields a GSM BandInfo labelled "E-900". The WCDMA and GSM keys
     * all lie below 120, so the order of the checks does not change any result.
     */
    public static BandInfo lookupBand(int encoded) {
        if (120 <= encoded && encoded < 176) {
            int num = lteBandNumbers[encoded - 120];
            return new BandInfo(RadioType.LTE, num, LabelFormat.withPrefix("B", num));
        }

        if (250 <= encoded && encoded < 297) {
            int num = nrBandNumbers[encoded - 250];
            return new BandInfo(RadioType.NR, num, LabelFormat.withPrefix("n", num));
        }

        if (wcdmaBandMap.containsKey(Integer.valueOf(encoded))) {
            int num = ((Number) MapHelpers.getValue(Integer.valueOf(encoded), wcdmaBandMap)).intValue();
            return new BandInfo(RadioType.WCDMA, num, LabelFormat.withPrefix("B", num));
        }

        if (gsmBandMap.containsKey(Integer.valueOf(encoded))) {
            // GSM entries always carry band number 0, and the map's string is the whole label.
            return new BandInfo(RadioType.GSM, 0, (String) MapHelpers.getValue(Integer.valueOf(encoded), gsmBandMap));
        }

        // Any value outside both ranges and both key sets, such as 89 or 176, ends here.
        return null;
    }

    public static BandInfo toBandInfo(int encoded) {
        return lookupBand(encoded);
    }

    /**
     * Returns the matched band's label, or "raw " plus the encoded number when lookupBand returns
     * null or the label is null.
     */
    public static String describeBand(int encoded) {
        BandInfo info = lookupBand(encoded);
        if (info != null) {
            String label = info.label;
            if (label != null)
                return label;
        }
        return LabelFormat.withPrefix("raw ", encoded);
    }
}
