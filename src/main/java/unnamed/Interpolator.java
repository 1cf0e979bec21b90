package unnamed;

/**
 * A node that can be found by a traversal key and can bring bounds of its content into view.
 * Both have defaults (no key; nothing to do).
 */
public interface Interpolator {
    default Object traverseKey() {
        return null;
    }

    default Object bringIntoView(Coordinates coordinates, BoundsProvider bounds, ContinuationBase continuation) {
        return UnitValue.INSTANCE;
    }
}
