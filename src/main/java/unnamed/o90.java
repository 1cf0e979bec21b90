package unnamed;

/** Maps offsets between a field's shown (transformed) text and its value; IDENTITY for untransformed text. */
public interface o90 {
    o90 IDENTITY = new o90() {
    };

    /** The value offset of a shown offset. */
    default int b(int transformedOffset) {
        return transformedOffset;
    }
}
