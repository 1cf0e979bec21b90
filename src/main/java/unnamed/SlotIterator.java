/*
 * Steps through the sibling groups of a slot table from index to end and returns a SlotRange for
 * each one. next fails once the table's version differs from the version captured at construction.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The child groups of a group in a slot table, from index to end. */
public final class SlotIterator implements Iterator {
    private final SlotTable table;
    private final int end;
    private final int version;
    private int index;

    public SlotIterator(SlotTable table, int index, int end) {
        this.table = table;
        this.index = index;
        this.end = end;
        this.version = table.version;
    }

    @Override
    public boolean hasNext() {
        return index < end;
    }

    @Override
    public Object next() {
        if (table.version != version) SlotChecks.throwModified();
        if (index >= end) throw new NoSuchElementException();
        int at = index;
        // Advances by the group's size (field 3 of its five ints), which passes over the group's
        // nested groups. A size below 1 still advances by one.
        index += Math.max(1, table.groups[at * 5 + 3]);
        return new SlotRange(table, at, version);
    }
}
