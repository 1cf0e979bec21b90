package unnamed;

public final class TextValue extends EditorValue {
    public TextValue(String text, long selection, TextSpan composition) {
        super(text, selection, composition);
    }

    /** The value with more text appended, the cursor after it. */
    public TextValue concat(String more) {
        String t = text.text + more;
        return new TextValue(t, TextSpan.of(t.length(), t.length()), null);
    }
}
