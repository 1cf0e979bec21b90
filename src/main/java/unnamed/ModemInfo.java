package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * One SIM's band and RAT configuration as the daemon reports it: enabled RATs, the enabled bands
 * per RAT, the NR mode and the usage setting. Also reached as point, nr5g, lte, lteca, nsa, sa,
 * details and extras, in the same order.
 */
public class ModemInfo extends DataRecord {
    public final Set<Rat> rats;
    public final Set<Integer> gsmBands;
    public final Set<Integer> wcdmaBands;
    public final Set<Integer> lteBands;
    public final Set<Integer> nrNsaBands;
    public final Set<Integer> nrSaBands;
    public final NrMode mode;
    public final ServiceType usage;

    public ModemInfo() {
        this(Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
                Collections.emptySet(), Collections.emptySet(), NrMode.UNKNOWN, ServiceType.UNKNOWN);
    }

    public ModemInfo(Set<Rat> rats, Set<Integer> gsmBands, Set<Integer> wcdmaBands, Set<Integer> lteBands,
            Set<Integer> nrNsaBands, Set<Integer> nrSaBands, NrMode mode, ServiceType usage) {
        this.rats = rats;
        this.gsmBands = gsmBands;
        this.wcdmaBands = wcdmaBands;
        this.lteBands = lteBands;
        this.nrNsaBands = nrNsaBands;
        this.nrSaBands = nrSaBands;
        this.mode = mode;
        this.usage = usage;
    }

    public final Set<Rat> getPoint() {
        return rats;
    }

    public final Set<Integer> getNr5g() {
        return gsmBands;
    }

    public final Set<Integer> getLte() {
        return wcdmaBands;
    }

    public final Set<Integer> getLteca() {
        return lteBands;
    }

    public final Set<Integer> getNsa() {
        return nrNsaBands;
    }

    public final Set<Integer> getSa() {
        return nrSaBands;
    }

    public final NrMode getDetails() {
        return mode;
    }

    public final ServiceType getExtras() {
        return usage;
    }

    @Override
    protected Object[] values() {
        return new Object[]{rats, gsmBands, wcdmaBands, lteBands, nrNsaBands, nrSaBands, mode, usage};
    }
}
