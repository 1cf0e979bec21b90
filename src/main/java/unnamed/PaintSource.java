package unnamed;

/** Something that yields the current paint value. */
public interface PaintSource {
    Object value();
}
