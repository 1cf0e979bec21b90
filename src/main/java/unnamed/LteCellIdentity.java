/*
 * An LteLockTarget subtype taking the same PCI and EARFCN, adding nothing.
 */
package unnamed;

public final class LteCellIdentity extends LteLockTarget {
    public LteCellIdentity(int pci, long earfcn) {
        super(pci, earfcn);
    }
}
