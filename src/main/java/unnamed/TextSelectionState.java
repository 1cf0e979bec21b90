package unnamed;

/** A text field's selection (b, packed range). */
public final class TextSelectionState {
    public long b;

    public TextSelectionState(long selection) {
        this.b = selection;
    }
}
