package unnamed;

/** The platform side of a focused text field: input sessions, keyboard, cursor and layout reports. */
public interface PlatformTextInput {
    void startInput();

    void startInput(EditorValue value, ImeConfig imeOptions, EditCommandSink onEditCommand, ImeActionSink onImeActionPerformed);

    void stopInput();

    void showSoftwareKeyboard();

    void hideSoftwareKeyboard();

    void updateState(EditorValue oldValue, EditorValue newValue);

    void notifyFocusedRect(BoundsRect rect);

    void updateTextLayout(EditorValue state, OffsetMapper offsetMapper, TextLayoutSnapshot layoutSnapshot, TransformCallback transform,
            BoundsRect innerBounds, BoundsRect outerBounds);
}
