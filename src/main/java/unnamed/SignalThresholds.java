package unnamed;

import java.util.List;

/**
 * Grades a signal reading: the bar runs from min to max, and four cut points split readings into
 * five levels, 0 the best. inverted means higher readings are worse (cut points ascend).
 */
public final class SignalThresholds extends DataRecord {
    public final double min;
    public final double max;
    public final List levels;
    public final boolean inverted;

    public SignalThresholds(double min, double max, List levels, boolean inverted) {
        this.min = min;
        this.max = max;
        this.levels = levels;
        this.inverted = inverted;
    }

    /** 0 when the reading reaches the first cut point, up to 4 when it misses the last one. */
    public final int level(double value) {
        int level = 0;
        for (Object cut : levels) {
            double limit = ((Number) cut).doubleValue();
            if (inverted ? value <= limit : value >= limit) {
                return level;
            }
            level++;
        }
        return level;
    }

    /** How full the bar is, 0 to 1; an inverted metric fills as the reading falls. */
    public final float fraction(double value) {
        double part = (value - min) / (max - min);
        if (inverted) {
            part = 1.0 - part;
        }
        return (float) Math.max(0.0, Math.min(1.0, part));
    }

    @Override
    protected Object[] values() {
        return new Object[]{min, max, levels, inverted};
    }
}
