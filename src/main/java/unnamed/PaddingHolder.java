package unnamed;

/** The content padding a scaffold computes while measuring, as a state its content reads. */
public final class PaddingHolder {
    public final MutableValue padding = new MutableValue(null);
}
