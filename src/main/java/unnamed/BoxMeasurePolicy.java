/*
 * Measures and places the children of a Box. Each child not flagged matchParentSize is measured
 * once, and the Box takes the largest child size, never less than the minimum constraints. Flagged
 * children are then measured at exactly that size. The resulting BoxPlacement holds the
 * placeables, each child's layout data and the layout direction, and later positions each child by
 * its own alignment or the policy's. Policies compare by alignment and flag, and of reuses one
 * shared TOP_START instance.
 */
package unnamed;

import java.util.List;

/**
 * Box: children stacked, each placed by its own alignment or the Box's; the Box is as large as
 * its largest child (at least the minimum constraints). Children marked matchParentSize are
 * measured afterwards at the Box's size.
 */
public final class BoxMeasurePolicy implements BoxPolicy, LayoutPolicy {
    /**
     * Shared default that of returns for TOP_START without propagation; equals treats it like any
     * other instance with the same values.
     */
    public static final BoxMeasurePolicy TOP_START = new BoxMeasurePolicy(WindowAlignments.TOP_START, false);

    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    public static BoxMeasurePolicy of(Alignment alignment, boolean propagateMinConstraints) {
        if (!propagateMinConstraints && WindowAlignments.TOP_START.equals(alignment)) {
            return TOP_START;
        }
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    @Override
    public MeasuredLayout measure(MeasureScope scope, List<Measurable> measurables, long constraints) {
        int n = measurables.size();
        // With propagation, children see the Box's own constraints, minimums included; otherwise
        // they get the form that Constraints.loose returns.
        long childConstraints = propagateMinConstraints ? constraints : Constraints.loose(constraints);
        if (n == 0) {
            // With no children the Box takes its minimum width and height, and the placement has
            // nothing to place.
            return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), LayoutAlignment.NONE, new BoxPlacement(this, new Dimensions[0], measurables, 0, 0, scope.getLayoutDirection()));
        }
        Dimensions[] placeables = new Dimensions[n];
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        // Flagged children are skipped in this pass and leave a null slot in placeables, which the
        // second pass fills.
        boolean anyMatch = false;
        for (int i = 0; i < n; i++) {
            Measurable measurable = measurables.get(i);
            LayoutChildData childData = LayoutChildData.of(measurable);
            if (childData != null && childData.matchParentSize) {
                anyMatch = true;
                continue;
            }
            Dimensions placeable = measurable.e(childConstraints);
            placeables[i] = placeable;
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
        }
        if (anyMatch) {
            // Matching children get exact constraints at the Box size; an unbounded dimension gets
            // a minimum of 0 instead, e.g. width 120 and INFINITY height give 120..120 wide and
            // 0..INFINITY high.
            long match = Constraints.of(width != Constraints.INFINITY ? width : 0, width, height != Constraints.INFINITY ? height : 0, height);
            for (int i = 0; i < n; i++) {
                if (placeables[i] == null) {
                    placeables[i] = measurables.get(i).e(match);
                }
            }
        }
        // The Box size is settled before matching children are measured, so they never enlarge it.
        return scope.layout(width, height, LayoutAlignment.NONE, new BoxPlacement(this, placeables, measurables, width, height, scope.getLayoutDirection()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BoxMeasurePolicy && ((BoxMeasurePolicy) o).alignment.equals(alignment) && ((BoxMeasurePolicy) o).propagateMinConstraints == propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return alignment.hashCode() * 31 + (propagateMinConstraints ? 1 : 0);
    }

    /**
     * Placement callback run later with a PlacementScope; it keeps the measured sizes and
     * per-child data so measurement need not be repeated.
     */
    static final class BoxPlacement implements ActionFunction {
        final BoxMeasurePolicy policy;
        final Dimensions[] placeables;
        final Object[] data;
        final int width;
        final int height;
        final LayoutDirection dir;

        BoxPlacement(BoxMeasurePolicy policy, Dimensions[] placeables, List<Measurable> measurables, int width, int height, LayoutDirection dir) {
            this.policy = policy;
            this.placeables = placeables;
            // Child data is read once here from each measurable, in the same order as placeables.
            this.data = new Object[placeables.length];
            for (int i = 0; i < placeables.length; i++) {
                data[i] = LayoutChildData.of(measurables.get(i));
            }
            this.width = width;
            this.height = height;
            this.dir = dir;
        }

        @Override
        public Object invoke(Object scopeArg) {
            PlacementScope scope = (PlacementScope) scopeArg;
            for (int i = 0; i < placeables.length; i++) {
                Dimensions placeable = placeables[i];
                LayoutChildData childData = (LayoutChildData) data[i];
                // A child's own boxAlignment wins; with no child data, or child data without a
                // boxAlignment, the policy's alignment applies.
                Alignment alignment = childData != null && childData.boxAlignment != null ? childData.boxAlignment : policy.alignment;
                // Child and Box sizes are packed into longs for align, whose packed result is
                // split into the x and y offsets.
                long pos = alignment.align(Units.packInts(placeable.width, placeable.height), Units.packInts(width, height), dir);
                scope.place(placeable, Units.firstInt(pos), Units.secondInt(pos));
            }
            return UnitValue.INSTANCE;
        }
    }
}
