package unnamed;

/** Where a node's content lies: its size and the mapping of its local offsets (packed floats). */
public interface Coordinates {
    /** Size packed as IntSize (width high, height low). */
    long getSize();

    boolean isAttached();

    long localToRoot(long localOffset);

    /** Offset of {@code source}'s local point {@code offset} in this node's coordinates. */
    long positionOf(Coordinates source, long offset);
}
