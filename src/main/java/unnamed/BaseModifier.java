package unnamed;

/** Another name for the empty modifier. */
public abstract class BaseModifier extends EmptyModifier {
    BaseModifier() {
    }
}
