/*
 * Holds one LTE serving cell reading and compares readings by value: equals checks every field,
 * hashCode mixes the same fields in the same order, and toString prints them all.
 */
package unnamed;

import java.util.ArrayList;

public class LteServingLoc {

    /**
     * 是否空闲.
     */
    public final boolean idle;

    /**
     * plmn may be null, since equals goes through CardShortcuts.o and hashCode maps null to 0. intraFreq has
     * no such guard, so it must be non-null.
     */
    public final PlmnId plmn;

    /**
     * 跟踪区域码（Tracking Area Code, TAC）。
     */
    public final int tac;

    /**
     * eci：4g的小区id.
     */
    public final long eci;

    /**
     * EARFCN 是 LTE 网络中用于标识载波频率的编号。
     */
    public final long earfcn;

    /**
     * 物理小区标识（Physical Cell ID, PCI）。
     */
    public final int pci;

    /**
     * Compared with ArrayList.equals, so two lists match only with equal elements in the same
     * order; the element type is not fixed by this class.
     */
    public final ArrayList intraFreq;

    public LteServingLoc(boolean idle, PlmnId plmn, int tac, long eci, long earfcn, int pci, ArrayList intraFreq) {
        this.idle = idle;
        this.plmn = plmn;
        this.tac = tac;
        this.eci = eci;
        this.earfcn = earfcn;
        this.pci = pci;
        this.intraFreq = intraFreq;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LteServingLoc)) return false;
        final LteServingLoc lteServingLoc = (LteServingLoc)object;
        // Checks stop at the first differing field, and the list comparison runs last.
        if (this.idle != lteServingLoc.idle
                || !CardShortcuts.o(this.plmn, lteServingLoc.plmn)
                || this.tac != lteServingLoc.tac
                || this.eci != lteServingLoc.eci
                || this.earfcn != lteServingLoc.earfcn
                || this.pci != lteServingLoc.pci
                || !this.intraFreq.equals(lteServingLoc.intraFreq)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing starts from Boolean.hashCode, which gives 1231 for true and 1237 for false; for
        // true this line yields 1231 * 31 = 38161 before the PLMN hash is added.
        int i = Boolean.hashCode(this.idle) * 31;
        final PlmnId plmn = this.plmn;
        int plmnHash;
        if (plmn == null) plmnHash = 0;
        else plmnHash = plmn.hashCode();
        return this.intraFreq.hashCode() + OutlinedHelpers.b(this.pci, OutlinedHelpers.d(OutlinedHelpers.d(OutlinedHelpers.b(this.tac, (i + plmnHash) * 31, 31), 31, this.eci), 31, this.earfcn), 31);
    }

    @Override
    public final String toString() {
        return "LteServingLoc(idle=" + this.idle + ", plmn=" + this.plmn + ", tac=" + this.tac + ", eci=" + this.eci + ", earfcn=" + this.earfcn + ", pci=" + this.pci + ", intraFreq=" + this.intraFreq + ")";
    }
}
