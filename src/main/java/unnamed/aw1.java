package unnamed;

/** Semantics actions: {@link #b} the click action. */
public final class aw1 {
    public static final SemanticsPropertyKey b = SemanticsProperties.onClick;

    private aw1() {
    }
}
