/*
 * Creates a PointerInputNode when f is called, and on g passes the current key and handler to an
 * existing node, which decides whether to restart.
 */
package unnamed;

/** pointerInput(key, handler). */
public final class PointerInputElement extends ModifierNodeElement {
    public final Object key;
    public final Object handler;

    public PointerInputElement(Object key, Object handler) {
        this.key = key;
        this.handler = handler;
    }

    @Override
    public ModifierNodeBase f() {
        return new PointerInputNode(key, handler);
    }

    @Override
    public void g(ModifierNodeBase node) {
        ((PointerInputNode) node).update(key, handler);
    }

    @Override
    public boolean equals(Object o) {
        // Keys compare with equals but handlers by identity, so a new handler instance counts as a
        // different element; hashCode matches this by using identityHashCode.
        return o instanceof PointerInputElement && java.util.Objects.equals(((PointerInputElement) o).key, key) && ((PointerInputElement) o).handler == handler;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(key) * 31 + System.identityHashCode(handler);
    }
}
