package unnamed;

import java.util.ArrayList;

/**
 * Receive chains and transmit state of one radio interface (NAS 0x005A): the radio-interface
 * code, the chains, whether it is in traffic and the transmit power in dBm.
 */
public class MeasurementSet extends DataRecord {
    public final int mode;
    public final ArrayList chains;
    public final Boolean flag;
    public final Double value;

    public MeasurementSet(int mode, ArrayList chains, Boolean flag, Double value) {
        this.mode = mode;
        this.chains = chains;
        this.flag = flag;
        this.value = value;
    }

    @Override
    protected final Object[] values() {
        return new Object[]{mode, chains, flag, value};
    }
}
