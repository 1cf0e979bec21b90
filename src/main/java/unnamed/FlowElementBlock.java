package unnamed;

/** Runs on the node of a {@link FlowElement} when it is attached. */
public interface FlowElementBlock {
    void a(ModifierNodeBase node);
}
