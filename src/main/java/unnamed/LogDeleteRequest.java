package unnamed;

import kotlin.jvm.functions.Function0;

/** A log row's Delete (kind 20): asks for confirmation by marking the entry as the one to delete. */
public final class LogDeleteRequest implements Function0<Object> {
    public final int kind;
    public final LogFileInfo entry;
    public final MutableState pendingDelete;

    public LogDeleteRequest(int kind, LogFileInfo entry, MutableState pendingDelete) {
        this.kind = kind;
        this.entry = entry;
        this.pendingDelete = pendingDelete;
    }

    @Override
    public Object invoke() {
        pendingDelete.setValue(entry.name);
        return UnitValue.INSTANCE;
    }
}
