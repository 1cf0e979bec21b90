package unnamed;

/**
 * The band menu's view of the modem snapshot (SimState extends it): the two SIMs' band
 * configurations and the device's band selection (gnbId, pci, type), which key the band job, and
 * the bands the selection allows (scs.bands).
 */
public abstract class NrHotspotConfig {
    public final Object gnbId;
    public final Object pci;
    public final Object type;
    public final ScsConfig scs;

    protected NrHotspotConfig(Object gnbId, Object pci, Object type, ScsConfig scs) {
        this.gnbId = gnbId;
        this.pci = pci;
        this.type = type;
        this.scs = scs;
    }
}
