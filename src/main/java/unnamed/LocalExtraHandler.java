/*
 * Called once per extra field with its id and data size; only the extended timestamp id is read,
 * and for other ids nothing is consumed. Each present time is stored in its ObjectRef in
 * milliseconds.
 */
package unnamed;

/** Reads the extended timestamp extra field (id 0x5455) of a local file header; times are Unix seconds. */
public final class LocalExtraHandler implements Block2 {
    private final ZipSource source;
    private final ObjectRef createdAt;
    private final ObjectRef lastAccessedAt;
    private final ObjectRef lastModifiedAt;

    public LocalExtraHandler(ZipSource source, ObjectRef createdAt, ObjectRef lastAccessedAt, ObjectRef lastModifiedAt) {
        this.source = source;
        this.createdAt = createdAt;
        this.lastAccessedAt = lastAccessedAt;
        this.lastModifiedAt = lastModifiedAt;
    }

    @Override
    public Object invoke(Object id, Object length) {
        int headerId = ((Number) id).intValue();
        long dataSize = ((Number) length).longValue();
        if (headerId == 0x5455) {
            // The flags byte must be checked first, since it is read before the full length is
            // known.
            if (dataSize < 1L) {
                Errors.ioFailure("bad zip: extended timestamp extra too short");
            }
            // Masking with 0xff makes the flags byte unsigned.
            int flags = source.readByte() & 0xff;
            boolean hasModified = (flags & 1) != 0;
            boolean hasAccessed = (flags & 2) != 0;
            boolean hasCreated = (flags & 4) != 0;
            // For example flags 0x05 set modified and created, so required is 1 + 4 + 4 = 9, and a
            // field of size 5 fails.
            long required = 1L + (hasModified ? 4 : 0) + (hasAccessed ? 4 : 0) + (hasCreated ? 4 : 0);
            if (dataSize < required) {
                Errors.ioFailure("bad zip: extended timestamp extra too short");
            }
            if (hasModified) {
                // The long literal makes the product long, so multiplying by 1000 cannot overflow
                // int.
                lastModifiedAt.value = source.readIntLe() * 1000L;
            }
            if (hasAccessed) {
                lastAccessedAt.value = source.readIntLe() * 1000L;
            }
            if (hasCreated) {
                createdAt.value = source.readIntLe() * 1000L;
            }
        }
        return UnitType.a;
    }
}
