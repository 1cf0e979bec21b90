package unnamed;

/** The layout direction used when none is known. */
public interface LayoutDirectionSource {
    LayoutDirectionKind getLayoutDirection();
}
