package unnamed;

/** The modifier type every factory of the layer returns. */
public interface g31 extends UiModifier {
}
