package unnamed;

/** A composable lambda called with 2, 3 or 4 arguments, the last two being composer and flags. */
public interface ComposableContent extends SlotFunction, TriFunction, QuadFunction {
    default Object render(Object composer, Object changed) {
        return invoke(composer, changed);
    }

    default Object invokeWith(Object a, Object b, Object composer, Object changed) {
        return invoke(a, b, composer, changed);
    }
}
