package unnamed;

/** A window size: in px (packed IntSize) and in dp (packed floats). */
public final class WindowSize {
    public final long size;
    public final long sizeDp;

    public WindowSize(long size, long sizeDp) {
        this.size = size;
        this.sizeDp = sizeDp;
    }
}
