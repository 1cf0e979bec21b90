package unnamed;

/** The density used when none is known. */
public interface ScreenDensityReader {
    DensityInfo getDefaultScale();
}
