/*
 * Holds one decoded bandwidth report as nine nullable fields: a downlink and uplink list of
 * entries, a count for each direction, and a list of values for each direction, plus three further
 * integers. DataRecord gets the field values through values().
 */
package unnamed;

import java.util.List;

/** Decoded bandwidth report: downlink and uplink entry lists, counts and value lists. */
public final class BandwidthReport extends DataRecord {
    public final List downlinkEntries;
    public final List uplinkEntries;
    /**
     * The counts are boxed Integer values, so a report may carry null here instead of a number.
     */
    public final Integer downlinkCount;
    public final Integer uplinkCount;
    public final List downlinkValues;
    public final List uplinkValues;
    public final Integer word;
    public final Integer longField;
    public final Integer firstWord;

    public BandwidthReport(List downlinkEntries, List uplinkEntries, Integer downlinkCount, Integer uplinkCount,
            List downlinkValues, List uplinkValues, Integer word, Integer longField, Integer firstWord) {
        this.downlinkEntries = downlinkEntries;
        this.uplinkEntries = uplinkEntries;
        this.downlinkCount = downlinkCount;
        this.uplinkCount = uplinkCount;
        this.downlinkValues = downlinkValues;
        this.uplinkValues = uplinkValues;
        this.word = word;
        this.longField = longField;
        this.firstWord = firstWord;
    }

    /**
     * All nine fields are returned in constructor order. A new field must also be added to this
     * array.
     */
    @Override
    protected Object[] values() {
        return new Object[]{downlinkEntries, uplinkEntries, downlinkCount, uplinkCount, downlinkValues, uplinkValues,
                word, longField, firstWord};
    }
}
