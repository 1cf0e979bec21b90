package unnamed;

/** Size of the screen's content: the base density is multiplied by {@code scale}. */
public enum DisplayScale {
    SMALL(0.85f),
    NORMAL(1.0f),
    LARGE(1.15f),
    LARGER(1.3f);

    public final float scale;

    DisplayScale(float scale) {
        this.scale = scale;
    }
}
