package unnamed;

/** A layout node modifier measured through a {@link LayoutScope}. */
public interface Effect {
    LayoutResult measure(LayoutScope scope, Measurable measurable, long constraints);
}
