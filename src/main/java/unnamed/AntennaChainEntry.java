/*
 * A RadioChain for one antenna chain: its index, its tuned flag and boxed Double readings, all
 * passed straight to the superclass.
 */
package unnamed;

public final class AntennaChainEntry extends RadioChain {
    public AntennaChainEntry(int index, boolean tuned, Double rx, Double ecio, Double rscp, Double rsrp, Double phase,
            Double rsrq, Double sinr, Double csi) {
        super(index, tuned, rx, ecio, rscp, rsrp, phase, rsrq, sinr, csi);
    }
}
