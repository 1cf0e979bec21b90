/*
 * Reads one extra field of a central directory entry per call. For header id 1 it marks the zip64
 * record as seen and reports a failure on a second one or one shorter than requiredSize. It then
 * replaces each of size, compressed size and offset that holds the saturated 32-bit value
 * 0xFFFFFFFF with the next 8-byte little-endian value from the source. Other ids are ignored, and
 * results go back through the shared refs.
 */
package unnamed;

/** Reads the zip64 extra field (id 1) of a central directory entry: the saturated sizes and offset. */
public final class CentralExtraHandler implements Block2 {
    private final BooleanRef hasZip64;
    private final long requiredSize;
    private final LongRef size;
    private final ZipSource source;
    private final LongRef compressedSize;
    private final LongRef offset;

    public CentralExtraHandler(BooleanRef hasZip64, long requiredSize, LongRef size, ZipSource source,
            LongRef compressedSize, LongRef offset) {
        this.hasZip64 = hasZip64;
        this.requiredSize = requiredSize;
        this.size = size;
        this.source = source;
        this.compressedSize = compressedSize;
        this.offset = offset;
    }

    @Override
    public Object invoke(Object id, Object length) {
        int headerId = ((Number) id).intValue();
        long dataSize = ((Number) length).longValue();
        if (headerId == 1) {
            if (hasZip64.value) {
                Errors.ioFailure("bad zip: zip64 extra repeated");
            }
            hasZip64.value = true;
            if (dataSize < requiredSize) {
                Errors.ioFailure("bad zip: zip64 extra too short");
            }
            // The reads keep the fixed order size, compressed size, offset, and a field that is
            // not saturated is not read, so each later read still lands on its own value.
            if (size.value == 4294967295L) {
                size.value = source.readLongLe();
            }
            if (compressedSize.value == 4294967295L) {
                compressedSize.value = source.readLongLe();
            }
            if (offset.value == 4294967295L) {
                offset.value = source.readLongLe();
            }
        }
        return UnitType.a;
    }
}
