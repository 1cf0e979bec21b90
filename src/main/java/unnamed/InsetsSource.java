package unnamed;

/** Insets whose current value can be read. */
public interface InsetsSource {
    IntInsets currentInsets();
}
