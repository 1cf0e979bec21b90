package unnamed;

/** The composer object itself: an instance of every composer type name; see Composer. */
public final class ComposeContext extends UiComposer {
    ComposeContext(CompositionHandle composition) {
        super(composition);
    }
}
