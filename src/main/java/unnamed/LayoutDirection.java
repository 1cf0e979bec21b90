package unnamed;

/** Left-to-right or right-to-left layout; the alias interfaces let every spelling hold the same two values. */
public enum LayoutDirection implements LayoutDir, LayoutDirectionKind, ResolvedDirection {
    Ltr,
    Rtl
}
