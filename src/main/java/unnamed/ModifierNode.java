package unnamed;

/** A modifier node that may add semantics. */
public interface ModifierNode extends SemanticsNode {
    @Override
    default void applySemantics(SemanticsReceiver receiver) {
    }
}
