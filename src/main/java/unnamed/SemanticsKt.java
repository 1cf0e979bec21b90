/*
 * Writes single semantics properties through a SemanticsReceiver. Each setter stores one value
 * under a shared SemanticsProperties key, so callers inside a semantics block can set role, toggle
 * state, traversal grouping or description without naming keys.
 */
package unnamed;

/** Semantics setters. */
public final class SemanticsKt {
    /**
     * KProperty entries listed by name in a fixed order; none of the setters here read the array.
     */
    public static final KProperty[] properties = {
            new KProperty("stateDescription"), new KProperty("progressBarRangeInfo"), new KProperty("paneTitle"),
            new KProperty("liveRegion"), new KProperty("focused"), new KProperty("isContainer"),
            new KProperty("isTraversalGroup"), new KProperty("isSensitiveData"), new KProperty("contentType"),
            new KProperty("contentDataType"), new KProperty("traversalIndex"), new KProperty("horizontalScrollAxisRange"),
            new KProperty("horizontalScrollAxisRange"), new KProperty("verticalScrollAxisRange"), new KProperty("role"),
            new KProperty("testTag"), new KProperty("textSubstitution"), new KProperty("isShowingTextSubstitution"),
            new KProperty("inputText"), new KProperty("editableText"), new KProperty("textSelectionRange"),
            new KProperty("imeAction"), new KProperty("selected"), new KProperty("collectionInfo"),
            new KProperty("collectionItemInfo"), new KProperty("toggleableState")};

    private SemanticsKt() {
    }

    public static void setRole(SemanticsReceiver receiver, int role) {
        // The role is boxed to Integer, so readers of the key get an Integer back.
        receiver.set(SemanticsProperties.role, Integer.valueOf(role));
    }

    public static void setToggleState(SemanticsReceiver receiver, ToggleState state) {
        receiver.set(SemanticsProperties.toggleableState, state);
    }

    public static void setTraversalGroup(SemanticsReceiver receiver) {
        // Always stores TRUE; this setter has no way to clear the flag.
        receiver.set(SemanticsProperties.isTraversalGroup, Boolean.TRUE);
    }

    public static void setContentDescription(SemanticsReceiver receiver, String description) {
        // The description is passed on as given, null included.
        receiver.set(SemanticsProperties.contentDescription, description);
    }
}
