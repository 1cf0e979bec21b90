package unnamed;

/** Describes a modifier node: makes it, and updates one made before. */
public interface NodeSpec {
    f31 create();

    default void update(f31 node) {
    }
}
