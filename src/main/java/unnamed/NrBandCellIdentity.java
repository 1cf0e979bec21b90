/*
 * A subclass of NrLockTarget with no additions, built from PCI, SCS, band and ARFCN.
 */
package unnamed;

public final class NrBandCellIdentity extends NrLockTarget {
    public NrBandCellIdentity(int pci, int scs, int band, long arfcn) {
        super(pci, scs, band, arfcn);
    }
}
