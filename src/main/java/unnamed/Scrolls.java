/*
 * Remembers scroll states per call site and adds scrolling to a modifier: a drag element first,
 * then a layout element, both sharing one state.
 */
package unnamed;

/** Scrolling containers. */
public final class Scrolls {
    private Scrolls() {
    }

    /** rememberScrollState(initial). */
    public static ScrollState rememberScrollState(int initial, Object composer) {
        ComposerBase c = (ComposerBase) composer;
        Object v = ((Composer) c).rememberedValue();
        // Any slot content that is not a ScrollState, the empty marker included, is replaced. Once
        // a state exists, initial is ignored on later calls.
        if (!(v instanceof ScrollState)) {
            v = new ScrollState(initial);
            ((Composer) c).updateRememberedValue(v);
        }
        return (ScrollState) v;
    }

    public static UiModifier verticalScroll(UiModifier m, ScrollState state) {
        return m.then(new ScrollElement(1, state, true)).then(new ScrollElement(0, state, true));
    }

    public static UiModifier horizontalScroll(UiModifier m, ScrollState state) {
        return m.then(new ScrollElement(1, state, false)).then(new ScrollElement(0, state, false));
    }
}
