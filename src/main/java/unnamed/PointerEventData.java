package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A pointer event: its changes, the pressed buttons and its kind (PRESS 1, RELEASE 2 or MOVE 3, as below). */
public final class PointerEventData {
    public static final int PRESS = 1;
    public static final int RELEASE = 2;
    public static final int MOVE = 3;

    public final List<PointerChange> changes;
    public final int buttons;
    public final int kind;

    public PointerEventData(List<PointerChange> changes, int buttons, int kind) {
        this.changes = changes;
        this.buttons = buttons;
        this.kind = kind;
    }

    PointerEventData offset(float dx, float dy) {
        ArrayList<PointerChange> moved = new ArrayList<>(changes.size());
        for (PointerChange c : changes) {
            moved.add(c.offset(dx, dy));
        }
        return new PointerEventData(moved, buttons, kind);
    }
}
