package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** A running text input session: the view, its connections (held weakly) and the current value. */
public final class InputSessionState {
    public final View view;
    public final InputMethodBridge bridge;
    public final CursorMonitor cursorMonitor;
    public final List<WeakReference<InputConnectionState>> connections = new ArrayList<>();
    public EditorValue value;
    public Rect focusedRect;

    public InputSessionState(View view, EditorValue value) {
        this.view = view;
        this.bridge = new InputMethodBridge(view);
        this.cursorMonitor = new CursorMonitor(bridge);
        this.value = value;
    }
}
