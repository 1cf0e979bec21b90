package unnamed;

import java.util.Set;

/** The bands a band selection allows. */
public final class ScsConfig {
    public final Set<Integer> bands;

    public ScsConfig(Set<Integer> bands) {
        this.bands = bands;
    }
}
