package unnamed;

/** A pointer-input node whose gesture can be cancelled from outside. */
public interface InterruptibleNode {
    static void interrupt(Object node) {
        if (node instanceof PointerTarget) {
            ((PointerTarget) node).onCancelPointerInput();
        }
    }
}
