package unnamed;

/** A semantics block that sets a text: kind 1 as the content description, other kinds as the text. */
public final class LabelSemanticsLambda implements ActionFunction {
    public final String label;
    public final int kind;

    public LabelSemanticsLambda(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        ((SemanticsReceiver) receiver).set(kind == 1 ? SemanticsProperties.contentDescription : SemanticsProperties.text, label);
        return UnitValue.INSTANCE;
    }
}
