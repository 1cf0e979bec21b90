package unnamed;

/** The composer under a second name; see Composer. */
public class ff0 extends Composer {
    ff0(CompositionHandle composition) {
        super(composition);
    }
}
