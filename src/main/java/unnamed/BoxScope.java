package unnamed;

/** The receiver of Box content: {@code align} places one child, {@code matchParentSize} sizes it to the Box. */
public class BoxScope {
    public static final BoxScope INSTANCE = new BoxScope();

    protected BoxScope() {
    }

    public UiModifier align(UiModifier modifier, Alignment alignment) {
        return modifier.then(new ChildDataElement(1, 0f, false, alignment));
    }

    /** The same as align. */
    public UiModifier g(UiModifier modifier, Alignment alignment) {
        return align(modifier, alignment);
    }

    public UiModifier matchParentSize(UiModifier modifier) {
        return modifier.then(new ChildDataElement(2, 0f, false, null));
    }
}
