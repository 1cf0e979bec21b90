package unnamed;

/** A modifier node that contributes semantics properties (stored; read by lookups such as tests). */
public interface SemanticsNode {
    void applySemantics(SemanticsReceiver receiver);
}
