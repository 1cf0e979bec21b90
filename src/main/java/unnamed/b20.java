package unnamed;

/** A window size: in px (packed IntSize) and in dp (packed floats). */
public final class b20 {
    public final long size;
    public final long sizeDp;

    public b20(long size, long sizeDp) {
        this.size = size;
        this.sizeDp = sizeDp;
    }
}
