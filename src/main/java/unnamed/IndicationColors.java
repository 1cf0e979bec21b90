package unnamed;

/** The press-indication colour derived from the scheme (a). */
public final class IndicationColors {
    public final long a;

    public IndicationColors(long color) {
        this.a = color;
    }

    /** The overlay drawn over pressed content. */
    public long pressedOverlay() {
        return ColorValue.withAlpha(a, 0.12f);
    }
}
