package unnamed;

/** The composer as the UI files name it; see Composer. */
public class UiComposer extends ff0 {
    UiComposer(CompositionHandle composition) {
        super(composition);
    }
}
