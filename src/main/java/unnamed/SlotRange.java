package unnamed;

import java.util.Iterator;

public final class SlotRange implements Keyed, Iterable, IterableMarker {
    public final SlotTable table;
    public final int index;
    public final int version;

    public SlotRange(SlotTable slots, int index, int version) {
        this.table = slots;
        this.index = index;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SlotRange)) {
            return false;
        }

        var other = (SlotRange)obj;
        // The table is compared by identity, so ranges over equal but distinct tables are not
        // equal.
        if (other.index == this.index && other.version == this.version && other.table == this.table) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // version is left out of the hash. This is still consistent with equals, because equal
        // ranges share the table and index.
        return this.table.hashCode() * 31 + this.index;
    }

    @Override
    public final Iterator iterator() {
        SlotTable t = table;
        // A range taken before the table changed fails here, before its possibly stale index is
        // used.
        if (t.version != version) {
            SlotChecks.throwModified();
        }

        int index = this.index;
        t.validateIndex(index);

        // Each group is a five-int record. Field 3 is added to the index to give the end bound.
        // For example, index 2 reads groups[13], and if that holds 4 the iterator gets 3 and 6.
        return new SlotIterator(t, index + 1, t.groups[index * 5 + 3] + index);
    }
}
