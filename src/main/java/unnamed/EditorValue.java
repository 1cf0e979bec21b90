/*
 * Holds an immutable snapshot of editable text: the text wrapped in a Text, a packed selection and
 * an optional composition span. The text is stored once and exposed under several aliases
 * (annotatedText, text, a), the selection is repeated in b, and the length is cached. Equality
 * compares text, selection and composition, not identity.
 */
package unnamed;

/** An editable text's value: the text, the selection (packed range) and the composing range. */
public class EditorValue {
    /** The text (read as annotatedText.text or text.content). */
    public static final class Text {
        public final String text;
        public final String content;

        public Text(String text) {
            this.text = text;
            this.content = text;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Text && ((Text) o).text.equals(text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }
    }

    public final Text annotatedText;
    public final Text text;
    public final long selection;
    public final TextSpan composition;
    public final int length;
    /** text and selection under their short names. */
    public final Text a;
    public final long b;

    public EditorValue(String text, long selection, TextSpan composition) {
        // Null text becomes empty, so length, hashing and equality never see null.
        this.annotatedText = new Text(text != null ? text : "");
        this.text = this.annotatedText;
        this.selection = selection;
        this.composition = composition;
        this.length = this.annotatedText.text.length();
        this.a = this.text;
        this.b = selection;
    }

    public int intValue() {
        return length;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EditorValue)) return false;
        EditorValue v = (EditorValue) o;
        return v.text.equals(text) && v.selection == selection && PaintStyle.areEqual(v.composition, composition);
    }

    @Override
    public int hashCode() {
        // The hash mixes the same three fields that equals compares, counting a null composition
        // as 0.
        return (text.hashCode() * 31 + Long.hashCode(selection)) * 31 + (composition == null ? 0 : composition.hashCode());
    }
}
