/*
 * Writes each child's start offset into out, separated by the gap in pixels. If room is left over,
 * the alignment lambda shifts the whole group. Equality and hashing look only at space and
 * rtlMirror, not at alignment.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * spacedBy(space, alignment): children separated by {@code space} dp; the group is placed by
 * {@code alignment}, a lambda (groupSize, layoutDirection) -> offset, or at the start when it is
 * not one. {@code rtlMirror} reverses the order in right-to-left layouts.
 */
public class SpacedArrangement implements Arrangement {
    public final float space;
    public final boolean rtlMirror;
    public final Object alignment;

    public SpacedArrangement(float space, boolean rtlMirror, Object alignment) {
        this.space = space;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }

    @Override
    public float getSpacing() {
        return space;
    }

    @Override
    public void arrange(float density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] out) {
        int n = sizes.length;
        if (n == 0) {
            return;
        }
        int gap = Math.round(space * density);
        boolean reverse = rtlMirror && layoutDirection == LayoutDirection.Rtl;
        int occupied = 0;
        int lastGap = 0;
        for (int i = 0; i < n; i++) {
            int index = reverse ? n - 1 - i : i;
            // Each start is clamped so the child ends inside totalSize, and the following gap
            // shrinks to the room left. For total 100, three 40-px children and a 10-px gap give
            // starts 0, 50 and 60, so the third child overlaps the second instead of overflowing.
            out[index] = Math.min(occupied, Math.max(0, totalSize - sizes[index]));
            lastGap = Math.min(gap, Math.max(0, totalSize - out[index] - sizes[index]));
            occupied = out[index] + sizes[index] + lastGap;
        }
        // The trailing gap is removed, so the spare space passed to alignment counts only gaps
        // between children. Two 30-px children with a 10-px gap in 100 leave 30 spare.
        occupied -= lastGap;
        if (alignment instanceof Function2 && occupied < totalSize) {
            Object shift = ((Function2) alignment).invoke(Integer.valueOf(totalSize - occupied), layoutDirection);
            int offset = ((Number) shift).intValue();
            for (int i = 0; i < n; i++) {
                out[i] += offset;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpacedArrangement && ((SpacedArrangement) o).space == space && ((SpacedArrangement) o).rtlMirror == rtlMirror;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(space) * 31 + (rtlMirror ? 1 : 0);
    }
}
