package unnamed;

/**
 * A measured part of a layout node (a node's own content or one layout modifier of it). The
 * flags n and o mark a child/parent whose alignment lines are being read.
 */
public abstract class MeasuredNode extends Dimensions {
    public boolean n;
    public boolean o;

    /** Position of alignment line {@code line} in this, or Integer.MIN_VALUE when it has none. */
    public int R0(AlignmentKey line) {
        MeasuredLayout result = b1();
        if (result != null) {
            Object value = result.getAlignmentLines().get(line);
            if (value != null) {
                return ((Number) value).intValue();
            }
        }
        MeasuredNode child = S0();
        return child != null ? child.R0(line) : Integer.MIN_VALUE;
    }

    /** The measured part this one wraps, or null. */
    public abstract MeasuredNode S0();

    /** The last measure result. */
    public abstract MeasuredLayout b1();

    /** Position inside the parent, packed as IntOffset (x high). */
    public abstract long d1();

    /** Places this part's children again. */
    public abstract void h1();
}
