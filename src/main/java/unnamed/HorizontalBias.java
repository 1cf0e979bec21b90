package unnamed;

/** A bias alignment made for the horizontal axis (see {@link VerticalBias}). */
public final class HorizontalBias extends VerticalBias {
    public HorizontalBias(float bias) {
        super(bias);
    }
}
