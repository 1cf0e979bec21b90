package unnamed;

/** Describes a modifier node: makes it, and updates one made before. */
public interface NodeSpec {
    ModifierNodeBase create();

    default void update(ModifierNodeBase node) {
    }
}
