package unnamed;

public final class CarrierRow extends CellRecord {
    /** The last argument is the Kotlin default mask; every value is given, so it changes nothing. */
    public CarrierRow(String label, String band, String arfcn, Double bandwidth, String state, Integer pci, Double rsrp,
            Double rsrq, Double sinr, CarrierAggEntry lteEntry, DiagNrCarrier nrCarrier, int defaults) {
        super(label, band, arfcn, bandwidth, state, pci, rsrp, rsrq, sinr, lteEntry, nrCarrier);
    }

    /**
     * A copy of row with a new label, band and channel; a set bit in mask keeps the row's own
     * value instead (bit 0 label, bit 1 band, bit 2 channel, higher bits the rest).
     */
    public static CarrierRow copyWithLabel(CarrierRow row, String label, String band, String arfcn, int mask) {
        return new CarrierRow((mask & 1) != 0 ? row.label : label, (mask & 2) != 0 ? row.band : band,
                (mask & 4) != 0 ? row.arfcn : arfcn, row.bandwidth, row.state, row.pci, row.rsrp, row.rsrq, row.sinr,
                row.lteEntry, row.nrCarrier, 0);
    }
}
