/*
 * An LteMeasurement subtype taking the same four values, adding nothing.
 */
package unnamed;

public final class LteCellMeasurement extends LteMeasurement {
    public LteCellMeasurement(int pci, double rsrq, double rsrp, double rssi) {
        super(pci, rsrq, rsrp, rssi);
    }
}
