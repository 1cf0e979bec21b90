/*
 * Keeps a focused field's layout, focus and handle mode in observable value holders, and keeps its
 * coordinates and input session as plain fields that are set directly.
 */
package unnamed;

/** The state of a focused text field: its layout, coordinates, handles and toolbar flags. */
public final class TextInputState {
    public final MutableValue showCursorHandle = new MutableValue(Boolean.FALSE);
    public final MutableValue showFloatingToolbar = new MutableValue(Boolean.FALSE);
    public final MutableValue showSelectionHandleStart = new MutableValue(Boolean.FALSE);
    public final MutableValue showSelectionHandleEnd = new MutableValue(Boolean.FALSE);
    private final MutableValue handleState = new MutableValue(HandleMode.None);
    private final MutableValue layoutResult = new MutableValue(null);
    private final MutableValue focused = new MutableValue(Boolean.FALSE);
    public NodeCoordinates layoutCoordinates;
    public InputSession inputSession;

    /**
     * layoutResult starts null, so callers must cope with a missing layout until setLayoutResult
     * has run.
     */
    public TextLayoutProxy getLayoutResult() {
        return (TextLayoutProxy) layoutResult.getValue();
    }

    public void setLayoutResult(TextLayoutProxy result) {
        layoutResult.setValue(result);
    }

    /**
     * The handle mode starts as None.
     */
    public HandleMode getHandleState() {
        return (HandleMode) handleState.getValue();
    }

    public void setHandleState(HandleMode mode) {
        handleState.setValue(mode);
    }

    public boolean hasFocus() {
        return (Boolean) focused.getValue();
    }

    /**
     * The boolean is boxed into the holder, and hasFocus unboxes it; focus starts false.
     */
    public void setFocus(boolean focus) {
        focused.setValue(focus);
    }
}
