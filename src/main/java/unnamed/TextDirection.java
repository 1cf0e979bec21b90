package unnamed;

/** Text direction as text layout resolves it. */
public enum TextDirection implements ResolvedDirection {
    Ltr,
    Rtl
}
