package unnamed;

/** A three-argument callback of the main screen (the slot refresher it gets from BandMenuComposable). */
public interface Function3Wrapper extends TriFunction {
}
