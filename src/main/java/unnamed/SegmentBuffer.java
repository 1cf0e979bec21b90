package unnamed;

/** The buffer of a {@link ZipSource}; the same thing as {@link DataBuffer}. */
public class SegmentBuffer extends DataBuffer {
}
