/*
 * Holds one shared SemanticsPropertyKey instance per semantics property, and SemanticsKt's setters
 * store values under these instances. Each key's name shows in its toString, for example
 * "SemanticsPropertyKey: Role".
 */
package unnamed;

/** Semantics keys; u and v are the horizontal and vertical scroll ranges. */
public final class SemanticsProperties {
    public static final SemanticsPropertyKey contentDescription = new SemanticsPropertyKey("ContentDescription");
    public static final SemanticsPropertyKey text = new SemanticsPropertyKey("Text");
    public static final SemanticsPropertyKey role = new SemanticsPropertyKey("Role");
    public static final SemanticsPropertyKey toggleableState = new SemanticsPropertyKey("ToggleableState");
    public static final SemanticsPropertyKey disabled = new SemanticsPropertyKey("Disabled");
    public static final SemanticsPropertyKey isTraversalGroup = new SemanticsPropertyKey("IsTraversalGroup");
    public static final SemanticsPropertyKey onClick = new SemanticsPropertyKey("OnClick");
    public static final SemanticsPropertyKey u = new SemanticsPropertyKey("HorizontalScrollAxisRange");
    public static final SemanticsPropertyKey v = new SemanticsPropertyKey("VerticalScrollAxisRange");

    /**
     * Private constructor: the class only carries static keys.
     */
    private SemanticsProperties() {
    }
}
