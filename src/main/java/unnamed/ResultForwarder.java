package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Mode 0 forwards the event's a field with EmptySlotValue.g. Every other mode value takes the default path,
 * which behaves exactly like mode 1.
 */
public final class ResultForwarder implements Function1<Object, Object> {

    public final int mode;
    public final TextDragObserver target;

    public ResultForwarder(TextDragObserver target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object event) {
        UnitType unitValue = UnitType.a;
        TextDragObserver target = this.target;
        switch (this.mode) {
            case 0: {
                target.a(((TimeSpan) event).packed, EmptySlotValue.g);
                return unitValue;
            }
            case 1: {
                PointerChange change = (PointerChange) event;
                target.e(PointerSnapshotShortcuts.H(change, false));
                // change.consume() runs only after target has received the converted change.
                change.consume();
                return unitValue;
            }
            default: {
                PointerChange change = (PointerChange) event;
                target.e(PointerSnapshotShortcuts.H(change, false));
                change.consume();
                return unitValue;
            }
        }
    }
}
