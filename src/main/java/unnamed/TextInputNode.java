package unnamed;

/** The modifier node of a text field that a text input session is bound to. */
public class TextInputNode extends ModifierNodeBase {
    public TextInputSession session;
}
