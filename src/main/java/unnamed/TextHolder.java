package unnamed;

/** A selectable text's state: its layout, whose input holds the text. */
public final class TextHolder {
    public final Layout layout;

    public TextHolder(Layout layout) {
        this.layout = layout;
    }

    public static final class Layout {
        public final TextLayout input;

        public Layout(TextLayout input) {
            this.input = input;
        }
    }
}
