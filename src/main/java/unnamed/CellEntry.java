package unnamed;

import java.util.List;

/** One carrier column of the cell table: its title, the row values (null where unknown) and detail rows, null if none. */
public final class CellEntry extends DataRecord {
    public final String title;
    public final String rank;
    public final String modulation;
    public final String phyDl;
    public final String phyUl;
    public final String band;
    public final String bandwidth;
    public final String arfcn;
    public final String pci;
    public final String txRx;
    public final String txMode;
    public final Double rbs;
    public final Double mcs;
    public final Double bler;
    public final Double rsrp;
    public final Double rsrq;
    public final Double sinr;
    public final List details;

    public CellEntry(String title, String rank, String modulation, String phyDl, String phyUl, String band,
            String bandwidth, String arfcn, String pci, String txRx, String txMode, Double rbs, Double mcs,
            Double bler, Double rsrp, Double rsrq, Double sinr, List details) {
        this.title = title;
        this.rank = rank;
        this.modulation = modulation;
        this.phyDl = phyDl;
        this.phyUl = phyUl;
        this.band = band;
        this.bandwidth = bandwidth;
        this.arfcn = arfcn;
        this.pci = pci;
        this.txRx = txRx;
        this.txMode = txMode;
        this.rbs = rbs;
        this.mcs = mcs;
        this.bler = bler;
        this.rsrp = rsrp;
        this.rsrq = rsrq;
        this.sinr = sinr;
        this.details = details;
    }

    /** Text cell by TextRowContent kind: 0 title, 1 rank, 2 modulation, 3 PHY DL, 4 PHY UL, 5 band, 6 BW, 7 ARFCN, 8 PCI, 9 Tx/Rx, 10 Tx mode. */
    public String text(int kind) {
        switch (kind) {
            case 0: return title;
            case 1: return rank;
            case 2: return modulation;
            case 3: return phyDl;
            case 4: return phyUl;
            case 5: return band;
            case 6: return bandwidth;
            case 7: return arfcn;
            case 8: return pci;
            case 9: return txRx;
            default: return txMode;
        }
    }

    /** Metric cell by MetricRowContent kind: 0 RBs, 1 MCS, 2 BLER, 3 RSRP, 4 RSRQ, 5 SINR. */
    public Double metric(int kind) {
        switch (kind) {
            case 0: return rbs;
            case 1: return mcs;
            case 2: return bler;
            case 3: return rsrp;
            case 4: return rsrq;
            default: return sinr;
        }
    }

    @Override
    protected Object[] values() {
        return new Object[]{title, rank, modulation, phyDl, phyUl, band, bandwidth, arfcn, pci, txRx, txMode,
                rbs, mcs, bler, rsrp, rsrq, sinr, details};
    }
}
