package unnamed;

/** Insets as four edges (px). */
public interface InsetsValue {
    IntInsets bounds();
}
