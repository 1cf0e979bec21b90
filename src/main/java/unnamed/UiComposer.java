package unnamed;

/** The composer as the UI files name it; see Composer. */
public class UiComposer extends Composer {
    UiComposer(CompositionHandle composition) {
        super(composition);
    }
}
