package unnamed;

/** The overscroll effect of a scrolled container; this runtime stops at the edges and draws no glow. */
public final class ScrollHolder {
}
