/*
 * Sizes children along a main axis chosen by horizontal, in two passes, then hands the sized
 * children, their child data and their main-axis positions to a LinePlacement that adds cross-axis
 * offsets when it is invoked. The private axis helpers map width and height to main and cross, so
 * one body serves both rows and columns. Main-axis intrinsic sizes are summed with spacing, while
 * the cross axis defers to the interface's default.
 */
package unnamed;

import java.util.List;

/**
 * Row (horizontal main axis) or Column: children without weight take what they need in order;
 * the space left is shared among weighted children by weight; the arrangement spreads them along
 * the main axis and the cross alignment (or a child's own) places each across it.
 */
public final class RowColumnPolicy implements RowPolicy, ColumnPolicy, LayoutPolicy {
    public final boolean horizontal;
    public final Arrangement arrangement;
    /** fi for a row, HorizontalPlacement for a column. */
    public final Object crossAlignment;

    public RowColumnPolicy(boolean horizontal, Arrangement arrangement, Object crossAlignment) {
        this.horizontal = horizontal;
        this.arrangement = arrangement;
        this.crossAlignment = crossAlignment;
    }

    private int mainMax(long c) {
        return horizontal ? Constraints.maxWidth(c) : Constraints.maxHeight(c);
    }

    private int mainMin(long c) {
        return horizontal ? Constraints.minWidth(c) : Constraints.minHeight(c);
    }

    private int crossMax(long c) {
        return horizontal ? Constraints.maxHeight(c) : Constraints.maxWidth(c);
    }

    private int crossMin(long c) {
        return horizontal ? Constraints.minHeight(c) : Constraints.minWidth(c);
    }

    private long make(int mainMin, int mainMax, int crossMin, int crossMax) {
        return horizontal ? Constraints.of(mainMin, mainMax, crossMin, crossMax) : Constraints.of(crossMin, crossMax, mainMin, mainMax);
    }

    private int main(Dimensions p) {
        return horizontal ? p.width : p.height;
    }

    private int cross(Dimensions p) {
        return horizontal ? p.height : p.width;
    }

    @Override
    public MeasuredLayout measure(MeasureScope scope, List<Measurable> measurables, long constraints) {
        int n = measurables.size();
        Dimensions[] placeables = new Dimensions[n];
        LayoutChildData[] data = new LayoutChildData[n];
        int mainMax = mainMax(constraints);
        int crossMax = crossMax(constraints);
        // Spacing is the arrangement's spacing times density, rounded to whole pixels; with no
        // arrangement it is 0, which matches the back-to-back fallback below.
        int spacing = arrangement != null ? Math.round(arrangement.getSpacing() * scope.getDensity()) : 0;
        float totalWeight = 0f;
        int weighted = 0;
        // Holds the unweighted children's main sizes plus one spacing after each child except the
        // last index; it is long so the sum cannot overflow int.
        long fixedSpace = 0;
        int crossSize = 0;
        for (int i = 0; i < n; i++) {
            Measurable m = measurables.get(i);
            data[i] = LayoutChildData.of(m);
            // Weighted children are only counted here and their placeables stay null, which is how
            // the second pass finds them.
            if (data[i] != null && data[i].weight > 0f) {
                totalWeight += data[i].weight;
                weighted++;
                continue;
            }
            // Each unweighted child may use at most what earlier children left, never less than 0;
            // an unbounded main axis stays unbounded.
            int remaining = mainMax == Constraints.INFINITY ? Constraints.INFINITY : (int) Math.max(0, mainMax - fixedSpace);
            Dimensions p = m.e(make(0, remaining, 0, crossMax));
            placeables[i] = p;
            fixedSpace += main(p) + (i < n - 1 ? spacing : 0);
            crossSize = Math.max(crossSize, cross(p));
        }
        int weightedSpace = 0;
        if (weighted > 0) {
            // Spacing is charged for all n-1 gaps, weighted or not. Example: max 300, spacing 10,
            // a 50-wide fixed child and weights 1 and 2 leave 300 - 50 - 20 = 230.
            long spacingTotal = (long) spacing * (n - 1);
            long used = 0;
            for (int i = 0; i < n; i++) {
                if (placeables[i] != null) {
                    used += main(placeables[i]);
                }
            }
            // On an unbounded main axis the share comes from the minimum, so a minimum of 0 gives
            // every weighted child 0.
            int target = mainMax != Constraints.INFINITY ? mainMax : mainMin(constraints);
            int remaining = (int) Math.max(0, target - used - spacingTotal);
            float perWeight = remaining / totalWeight;
            int left = remaining;
            int seen = 0;
            for (int i = 0; i < n; i++) {
                if (placeables[i] != null) {
                    continue;
                }
                seen++;
                // Each weighted child gets its rounded share, and the last one takes whatever is
                // left, so rounding never loses or adds pixels. In the example, 230/3 per weight
                // gives 77 to weight 1 and the remaining 153 to weight 2.
                int size = seen == weighted ? left : Math.max(0, Math.round(perWeight * data[i].weight));
                size = Math.min(size, left);
                left -= size;
                // A fill child gets an exact main size; any other weighted child may take from 0
                // up to its share.
                Dimensions p = measurables.get(i).e(make(data[i].fill ? size : 0, size, 0, crossMax));
                placeables[i] = p;
                weightedSpace += main(p);
                crossSize = Math.max(crossSize, cross(p));
            }
            // Replaces the first-pass total so that gaps are counted once, as spacingTotal.
            fixedSpace = used + spacingTotal;
        }
        long mainTotal = fixedSpace + weightedSpace;
        int mainSize = (int) Math.max(mainTotal, mainMin(constraints));
        // With weighted children, a bounded main axis is filled even when the children came out
        // smaller.
        if (weighted > 0 && mainMax != Constraints.INFINITY) {
            mainSize = mainMax;
        }
        if (mainMax != Constraints.INFINITY) {
            mainSize = Math.min(mainSize, mainMax);
        }
        crossSize = Math.max(crossSize, crossMin(constraints));
        int[] sizes = new int[n];
        for (int i = 0; i < n; i++) {
            sizes[i] = main(placeables[i]);
        }
        int[] positions = new int[n];
        if (arrangement != null) {
            // Only rows pass the layout direction to the arrangement; columns always arrange as
            // Ltr.
            arrangement.arrange(scope.getDensity(), mainSize, sizes, horizontal ? scope.getLayoutDirection() : LayoutDirection.Ltr, positions);
        } else {
            int pos = 0;
            for (int i = 0; i < n; i++) {
                positions[i] = pos;
                pos += sizes[i];
            }
        }
        int width = horizontal ? mainSize : crossSize;
        int height = horizontal ? crossSize : mainSize;
        // Nothing is placed here: LinePlacement keeps the arrays and is invoked later with a
        // PlacementScope.
        return scope.layout(width, height, LayoutAlignment.NONE, new LinePlacement(this, placeables, data, positions, crossSize, scope.getLayoutDirection()));
    }

    @Override
    public int minIntrinsicWidth(IntrinsicScope scope, List<Measurable> measurables, int height) {
        return horizontal ? sum(measurables, true, height, scope) : RowPolicy.super.minIntrinsicWidth(scope, measurables, height);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicScope scope, List<Measurable> measurables, int height) {
        return horizontal ? sum(measurables, false, height, scope) : RowPolicy.super.maxIntrinsicWidth(scope, measurables, height);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicScope scope, List<Measurable> measurables, int width) {
        return horizontal ? RowPolicy.super.minIntrinsicHeight(scope, measurables, width) : sum(measurables, true, width, scope);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicScope scope, List<Measurable> measurables, int width) {
        return horizontal ? RowPolicy.super.maxIntrinsicHeight(scope, measurables, width) : sum(measurables, false, width, scope);
    }

    /**
     * crossSize is the fixed size on the other axis, passed to each child; min picks which of two
     * per-child calls is summed on each axis. Spacing is added for n-1 gaps, and the long total is
     * capped at Integer.MAX_VALUE.
     */
    private int sum(List<Measurable> measurables, boolean min, int crossSize, IntrinsicScope scope) {
        long total = 0;
        for (Measurable m : measurables) {
            if (horizontal) {
                total += min ? m.w0(crossSize) : m.n0(crossSize);
            } else {
                total += min ? m.z0(crossSize) : m.f(crossSize);
            }
        }
        int spacing = arrangement != null ? Math.round(arrangement.getSpacing() * scope.getDensity()) : 0;
        total += (long) spacing * Math.max(0, measurables.size() - 1);
        return (int) Math.min(total, Integer.MAX_VALUE);
    }

    /**
     * Policies with the same axis, arrangement and cross alignment are equal, and hashCode uses
     * those same three fields.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RowColumnPolicy)) {
            return false;
        }
        RowColumnPolicy p = (RowColumnPolicy) o;
        return p.horizontal == horizontal && java.util.Objects.equals(p.arrangement, arrangement) && java.util.Objects.equals(p.crossAlignment, crossAlignment);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(horizontal, arrangement, crossAlignment);
    }

    static final class LinePlacement implements ActionFunction {
        final RowColumnPolicy policy;
        final Dimensions[] placeables;
        final LayoutChildData[] data;
        final int[] positions;
        final int crossSize;
        final LayoutDirection dir;

        LinePlacement(RowColumnPolicy policy, Dimensions[] placeables, LayoutChildData[] data, int[] positions, int crossSize, LayoutDirection dir) {
            this.policy = policy;
            this.placeables = placeables;
            this.data = data;
            this.positions = positions;
            this.crossSize = crossSize;
            this.dir = dir;
        }

        /**
         * In a row only a VerticalAlignment moves the child, otherwise it sits at the top. In a
         * column a HorizontalPlacement decides using the direction; without one the child hugs the
         * start side, so under Rtl x = crossSize - width (100 - 40 = 60).
         */
        private int crossOffset(Object alignment, Dimensions p) {
            if (policy.horizontal) {
                return alignment instanceof VerticalAlignment ? ((VerticalAlignment) alignment).align(p.height, crossSize) : 0;
            }
            if (alignment instanceof HorizontalPlacement) {
                return ((HorizontalPlacement) alignment).align(p.width, crossSize, dir);
            }
            return dir == LayoutDirection.Rtl ? crossSize - p.width : 0;
        }

        @Override
        public Object invoke(Object scopeArg) {
            PlacementScope scope = (PlacementScope) scopeArg;
            for (int i = 0; i < placeables.length; i++) {
                Dimensions p = placeables[i];
                // A child's own cross alignment overrides the policy's.
                Object alignment = data[i] != null && data[i].crossAlignment != null ? data[i].crossAlignment : policy.crossAlignment;
                int cross = crossOffset(alignment, p);
                if (policy.horizontal) {
                    scope.place(p, positions[i], cross);
                } else {
                    scope.place(p, cross, positions[i]);
                }
            }
            return UnitValue.INSTANCE;
        }
    }
}
