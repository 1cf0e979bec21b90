package unnamed;

/** The block that opens an input session for a value (kind 1: start input with the IME options). */
public final class InputSessionLambda implements OneArgFunction {
    public final EditorValue value;
    public final TextInputSession session;
    public final ImeConfig imeOptions;
    public final EditCommandSink onEditCommand;
    public final ImeActionSink onImeAction;
    public final int kind;

    public InputSessionLambda(EditorValue value, TextInputSession session, ImeConfig imeOptions, EditCommandSink onEditCommand,
            ImeActionSink onImeAction, int kind) {
        this.value = value;
        this.session = session;
        this.imeOptions = imeOptions;
        this.onEditCommand = onEditCommand;
        this.onImeAction = onImeAction;
        this.kind = kind;
    }

    /** Given the host view, opens the session state with this value. */
    @Override
    public Object invoke(Object view) {
        InputSessionState state = new InputSessionState((android.view.View) view, value);
        session.session = state;
        return state;
    }
}
