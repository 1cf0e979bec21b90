package unnamed;

/** A pointer-input handler's scope under its short name (implemented by {@link PointerScope}). */
public interface lj1 {
}
