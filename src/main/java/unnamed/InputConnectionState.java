package unnamed;

/** One input connection: whether it is active, its value, and its extracted-text monitoring. */
public final class InputConnectionState {
    public boolean active = true;
    public EditorValue value;
    public boolean monitorExtracted;
    public int extractedToken;

    public InputConnectionState(EditorValue value) {
        this.value = value;
    }
}
