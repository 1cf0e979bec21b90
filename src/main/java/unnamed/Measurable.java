package unnamed;

/** A child that can be measured once per pass; short names are the compiled spellings. */
public interface Measurable {
    /** measure(constraints). */
    Dimensions e(long constraints);

    default Dimensions measure(long constraints) {
        return e(constraints);
    }

    /** maxIntrinsicHeight(width). */
    int f(int width);

    /** maxIntrinsicWidth(height). */
    int n0(int height);

    /** minIntrinsicHeight(width). */
    int z0(int width);

    /** minIntrinsicWidth(height). */
    int w0(int height);

    /** Data that modifiers such as weight or align hand to the parent's policy. */
    default Object getParentData() {
        return null;
    }
}
