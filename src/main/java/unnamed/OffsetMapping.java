package unnamed;

/** Maps offsets between a field's shown (transformed) text and its value; IDENTITY for untransformed text. */
public interface OffsetMapping {
    OffsetMapping IDENTITY = new OffsetMapping() {
    };

    /** The value offset of a shown offset. */
    default int b(int transformedOffset) {
        return transformedOffset;
    }
}
