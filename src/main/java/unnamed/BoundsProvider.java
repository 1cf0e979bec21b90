package unnamed;

/** Supplies the bounds (a {@link Bounds}, or null) to bring into view. */
public interface BoundsProvider {
    Object get();
}
