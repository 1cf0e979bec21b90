/*
 * Holds a set of snapshot ids in a BitSet. set returns a new set built on a copy, leaving this one
 * unchanged. get answers false for ids outside 0..Integer.MAX_VALUE.
 */
package unnamed;

import java.util.BitSet;

/** A set of snapshot ids. */
public final class SnapshotIds {
    public static final SnapshotIds EMPTY = new SnapshotIds(new BitSet());

    private final BitSet ids;

    private SnapshotIds(BitSet ids) {
        this.ids = ids;
    }

    public boolean get(long id) {
        return id >= 0 && id <= Integer.MAX_VALUE && ids.get((int) id);
    }

    public SnapshotIds set(long id) {
        BitSet copy = (BitSet) ids.clone();
        copy.set((int) id);
        return new SnapshotIds(copy);
    }
}
