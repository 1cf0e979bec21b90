package unnamed;

import java.util.Comparator;

/** Order of ZIP entries (kind 18): by path, so parents come before their children. */
public final class EntryOrder implements Comparator {
    public final int kind;

    public EntryOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        return ((ZipEntryInfo) left).path.compareTo(((ZipEntryInfo) right).path);
    }
}
