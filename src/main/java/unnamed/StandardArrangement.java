/*
 * Splits the free space (totalSize minus the summed child sizes, never below 0) into a leading
 * offset and equal gaps chosen by kind. Each running position is rounded to whole pixels. In a
 * right-to-left layout, every kind except 1 mirrors each position against totalSize.
 */
package unnamed;

/**
 * The fixed arrangements: 0 start/top, 1 end/bottom (on the vertical axis), 2 centre,
 * 3 space between, 4 space evenly, 5 space around, 6 end (horizontal, mirrored in RTL).
 */
public final class StandardArrangement implements Arrangement {
    public final int kind;

    StandardArrangement(int kind) {
        this.kind = kind;
    }

    @Override
    public float getSpacing() {
        return 0f;
    }

    @Override
    public void arrange(float density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] out) {
        int n = sizes.length;
        int used = 0;
        for (int s : sizes) {
            used += s;
        }
        int free = Math.max(0, totalSize - used);
        boolean rtl = layoutDirection == LayoutDirection.Rtl;
        float gap = 0f;
        float start = 0f;
        switch (kind) {
            case 1:
            case 6:
                start = free;
                break;
            case 2:
                start = free / 2f;
                break;
            case 3:
                gap = n > 1 ? free / (float) (n - 1) : 0f;
                break;
            case 4:
                // Free 90 with two children gives a leading offset and gaps of 30 each.
                gap = free / (float) (n + 1);
                start = gap;
                break;
            case 5:
                // Free 60 over three children gives gaps of 20, with 10 at each end.
                gap = n > 0 ? free / (float) n : 0f;
                start = gap / 2f;
                break;
            default:
                break;
        }
        // Kind 6 is mirrored, so in RTL a single child with start = free lands at 0; kind 1 keeps
        // it at the bottom.
        if (kind == 1) {
            rtl = false;
        }
        float pos = start;
        for (int i = 0; i < n; i++) {
            int p = Math.round(pos);
            out[i] = rtl ? totalSize - p - sizes[i] : p;
            pos += sizes[i] + gap;
        }
    }
}
