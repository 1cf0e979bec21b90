package unnamed;

import java.util.function.Consumer;

/** The selection of a text field: its value, changes reported to onValueChanged, the handle mode and clipboard. */
public final class SelectionManager {
    public final Consumer<TextValue> onValueChanged;
    public Object clipboard;
    private TextValue value;
    private HandleMode handleMode = HandleMode.None;

    public SelectionManager(TextValue value, Consumer<TextValue> onValueChanged) {
        this.value = value;
        this.onValueChanged = v -> {
            this.value = v;
            onValueChanged.accept(v);
        };
    }

    public TextValue currentValue() {
        return value;
    }

    public void setHandleMode(HandleMode mode) {
        handleMode = mode;
    }

    public HandleMode getHandleMode() {
        return handleMode;
    }

    /** A value with the same text and a new selection. */
    public static TextValue createValue(EditorValue.Text text, long selection) {
        return new TextValue(text.text, selection, null);
    }
}
