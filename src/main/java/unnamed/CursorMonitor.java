/*
 * Holds the editor state for cursor reports and sends those reports to the input method through
 * the bridge's InputMethodManager. sendUpdate does nothing until both a value and inner bounds are
 * set. It then clears the pending flag and sends the selection range with an identity matrix.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

/** Reports the cursor position to the input method while it monitors (or once when asked). */
public final class CursorMonitor {
    public final Object lock = new Object();
    public EditorValue value;
    public OffsetMapper offsetMapper;
    public TextLayoutSnapshot layoutSnapshot;
    public BoundsRect innerBounds;
    public BoundsRect outerBounds;
    public boolean monitoring;
    public boolean updatePending;
    private final InputMethodBridge bridge;

    public CursorMonitor(InputMethodBridge bridge) {
        this.bridge = bridge;
    }

    public void sendUpdate() {
        EditorValue current = value;
        // An early return leaves updatePending unchanged, so the update stays pending for a later
        // call.
        if (current == null || innerBounds == null) {
            return;
        }
        updatePending = false;
        CursorAnchorInfo.Builder info = new CursorAnchorInfo.Builder()
                .setSelectionRange(TextRanges.min(current.selection), TextRanges.max(current.selection))
                .setMatrix(new android.graphics.Matrix());
        InputMethodManager imm = bridge.inputMethodManager();
        imm.updateCursorAnchorInfo(bridge.view, info.build());
    }
}
