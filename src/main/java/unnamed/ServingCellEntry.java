/*
 * A CarrierInfo2 whose constructor passes all seven values through unchanged, adding no state of
 * its own.
 */
package unnamed;

public final class ServingCellEntry extends CarrierInfo2 {
    public ServingCellEntry(int pci, long earfcn, Double bandwidth, int band, CarrierState state, Integer index,
            Boolean uplink) {
        super(pci, earfcn, bandwidth, band, state, index, uplink);
    }
}
