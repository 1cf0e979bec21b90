package unnamed;

/** Another name for {@link LayoutDirection}; its values are the enum's. */
public interface LayoutDirectionKind {
    LayoutDirection Ltr = LayoutDirection.Ltr;
    LayoutDirection Rtl = LayoutDirection.Rtl;

    int ordinal();
}
