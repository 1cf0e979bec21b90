package unnamed;

/** A text field's state as its selection manager sees it: its layout (null until laid out) and whether it is used by touch. */
public final class TextFieldState {
    public final MutableValue q = new MutableValue(Boolean.TRUE);
    public TextFieldLayout layout;

    public TextFieldLayout d() {
        return layout;
    }
}
