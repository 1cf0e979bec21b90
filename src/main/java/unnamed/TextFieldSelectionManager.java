package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The selection of a text field while its cursor is dragged: the field's value and layout, the
 * drag start and distance, the handle being dragged and the toolbar. New values go to c
 * (onValueChange).
 */
public final class TextFieldSelectionManager {
    public OffsetMapping b = OffsetMapping.IDENTITY;
    public Function1<Object, Object> c;
    public TextFieldState d;
    public HapticFeedback j;
    /** Drag start (text coordinates). */
    public long n;
    /** Drag distance so far. */
    public long p;
    /** The range the last drag step set. */
    public TextRangeBox v;
    private EditorValue value = new TextValue("", 0L, null);
    private TimeSpan dragPosition;
    private HandleMode draggingHandle;
    private boolean toolbarShown;

    public TextFieldSelectionManager(Function1<Object, Object> onValueChange) {
        this.c = onValueChange;
    }

    public EditorValue l() {
        return value;
    }

    public void setValue(EditorValue value) {
        this.value = value;
    }

    /** The position of the start or end handle (decoration-box coordinates); 0 before layout. */
    public long j(boolean isStart) {
        TextFieldLayout layout = d != null ? d.d() : null;
        if (layout == null) {
            return 0L;
        }
        return layout.positionOf(isStart ? TextSpan.startOf(value.selection) : TextSpan.endOf(value.selection));
    }

    public void p(TimeSpan position) {
        dragPosition = position;
    }

    public TimeSpan g() {
        return dragPosition;
    }

    public void q(HandleMode handle) {
        draggingHandle = handle;
    }

    public HandleMode draggingHandle() {
        return draggingHandle;
    }

    public void u(boolean show) {
        toolbarShown = show;
    }

    public boolean isToolbarShown() {
        return toolbarShown;
    }

    /** A value of text with a new selection. */
    public static TextValue b(EditorValue.Text text, long selection) {
        return new TextValue(text.text, selection, null);
    }
}
