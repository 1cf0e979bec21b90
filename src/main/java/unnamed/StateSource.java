package unnamed;

/** A readable state whose value may change over time (an animated value, a list's state). */
public interface StateSource extends ReadableState {
}
