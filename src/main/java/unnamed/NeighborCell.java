/*
 * An immutable neighbour-cell row. The constructor fills the main fields and also a set of alias
 * fields from the same arguments. The values() method lists only the eight constructor arguments,
 * so the alias fields add nothing to it.
 */
package unnamed;

import java.util.List;

/** A neighbour row: radio, channel label and value, id label and text, metrics, band and beam. */
public final class NeighborCell extends DataRecord {
    public final RadioType radio;
    public final RadioType rat;
    public final String channelLabel;
    public final long channel;
    public final String idLabel;
    public final String id;
    public final List metrics;
    public final List measurements;
    public final BandInfo band;
    public final Integer beam;
    public final long arfcn;
    public final String arfcnLabel;
    public final Integer auxValue;

    public NeighborCell(RadioType radio, String channelLabel, long channel, String idLabel, String id, List metrics,
            BandInfo band, Integer beam) {
        // Each alias holds the same reference or number as its source. The rat field is radio,
        // measurements is metrics, arfcn is channel, arfcnLabel is channelLabel, and auxValue is
        // beam.
        this.radio = radio;
        this.rat = radio;
        this.channelLabel = channelLabel;
        this.channel = channel;
        this.idLabel = idLabel;
        this.id = id;
        this.metrics = metrics;
        this.measurements = metrics;
        this.band = band;
        this.beam = beam;
        this.arfcn = channel;
        this.arfcnLabel = channelLabel;
        this.auxValue = beam;
    }

    @Override
    protected Object[] values() {
        // Lists the eight constructor arguments in constructor order. Changing this order changes
        // what DataRecord sees.
        return new Object[]{radio, channelLabel, channel, idLabel, id, metrics, band, beam};
    }
}
