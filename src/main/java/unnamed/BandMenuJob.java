package unnamed;

import dev.qcom.bandmenu.MainActivity;

/**
 * The band menu's effect keyed on the watched NR cell (range: gNB id, PCI, type) and its SCS bands.
 * Kind 4 is the only kind the screen builds. The code keeps no trace of work done on a change of
 * those keys, so a launch completes at once.
 */
public final class BandMenuJob implements SuspendFunction2 {
    public final MainActivity activity;
    public final KeyedRange range;
    public final Object flightMode;
    public final MutableBoolState bandAggregate;
    public final Object completion;
    public final int kind;

    public BandMenuJob(MainActivity activity, KeyedRange range, Object flightMode, MutableBoolState bandAggregate,
            Object completion, int kind) {
        this.activity = activity;
        this.range = range;
        this.flightMode = flightMode;
        this.bandAggregate = bandAggregate;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return UnitValue.INSTANCE;
    }
}
