/*
 * A MeasurementSet whose mode, chain list, flag and value go straight to the superclass.
 */
package unnamed;

import java.util.ArrayList;

public final class AntennaReport extends MeasurementSet {
    public AntennaReport(int mode, ArrayList chains, Boolean flag, Double value) {
        super(mode, chains, flag, value);
    }
}
