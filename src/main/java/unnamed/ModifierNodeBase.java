package unnamed;

/** Base class of the modifier nodes written out by hand (same as {@link f31}). */
public abstract class ModifierNodeBase extends f31 {
}
