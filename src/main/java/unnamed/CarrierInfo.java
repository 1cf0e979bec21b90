package unnamed;

import java.util.List;

/**
 * Receive chains of one carrier (or of a whole radio when no carrier is known): radio, chains,
 * whether it is in traffic, transmit power (dBm), and the carrier's label, band, channel and PCI.
 */
public final class CarrierInfo extends DataRecord {
    public final RadioType radio;
    public final RadioType rat;
    public final List chains;
    public final Boolean traffic;
    public final Double tx;
    public final String label;
    public final String carrier;
    public final String band;
    public final String arfcn;
    public final String channel;
    public final Integer pci;

    public CarrierInfo(RadioType radio, List chains, Boolean traffic, Double tx, String label, String band,
            String arfcn, Integer pci) {
        this.radio = radio;
        this.rat = radio;
        this.chains = chains;
        this.traffic = traffic;
        this.tx = tx;
        this.label = label;
        this.carrier = label;
        this.band = band;
        this.arfcn = arfcn;
        this.channel = arfcn;
        this.pci = pci;
    }

    @Override
    protected Object[] values() {
        return new Object[]{radio, chains, traffic, tx, label, band, arfcn, pci};
    }
}
