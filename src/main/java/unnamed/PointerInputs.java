package unnamed;

public final class PointerInputs {
    private PointerInputs() {
    }

    /** modifier.pointerInput(key, handler): the handler restarts when key changes. */
    public static UiModifier pointerInput(UiModifier modifier, Object key, Object handler) {
        return modifier.then(new PointerInputElement(key, handler));
    }
}
