/*
 * Immutable value holder for a content-capture event that pairs an id, a timestamp, an EventType
 * and an optional StructureCompat. Equality, hashing and text form are built from all four fields.
 */
package unnamed;

public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final EventType type;
    public final StructureCompat structureCompat;

    public ContentCaptureEvent(int id, long timestamp, EventType eventType, StructureCompat structureCompat) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = eventType;
        this.structureCompat = structureCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ContentCaptureEvent) {
                ContentCaptureEvent contentCaptureEvent = (ContentCaptureEvent) obj;
                if (this.id == contentCaptureEvent.id) {
                    // Id and timestamp must match exactly, type must be the same reference, and
                    // structureCompat is compared through ScopeActiveKt.areEqual.
                    if (this.timestamp == contentCaptureEvent.timestamp && this.type == contentCaptureEvent.type && ScopeActiveKt.areEqual(this.structureCompat, contentCaptureEvent.structureCompat)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in id, timestamp, type and structureCompat in that order, multiplying by 31
        // between steps. type must be non-null, while a null structureCompat adds 0.
        int hash = DataClassHelpers.hashLong(Integer.hashCode(this.id) * 31, 31, this.timestamp);
        int result = (this.type.hashCode() + hash) * 31;
        StructureCompat structureCompat = this.structureCompat;
        return result + (structureCompat == null ? 0 : structureCompat.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}
