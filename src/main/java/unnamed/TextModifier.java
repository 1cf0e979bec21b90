package unnamed;

/** The modifier passed to a text composable. */
public interface TextModifier extends UiModifier {
}
