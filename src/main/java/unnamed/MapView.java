/*
 * Set view over a BuilderMap: kind 0 acts as the entry set and any other kind acts as the key set.
 * Size and emptiness come straight from the map. Membership looks the key up with findKey and, for
 * entries, also compares the stored value. Adding always throws UnsupportedOperationException.
 * Single removals call the map's checkMutable and then removeAt by index, and bulk removals call
 * checkMutable before the inherited logic runs. Iteration uses a BuilderIterator in mode 0 for
 * entries or mode 1 for keys.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends MutableSetBase {
    /**
     * 0 selects entry-set behavior; every other value behaves as the key set.
     */
    public final int kind;
    public final BuilderMap map;

    public MapView(final BuilderMap map, final int kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final boolean add(final Object element) {
        switch (this.kind) {
            case 0: {
                ((Map.Entry)element).getClass();
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final boolean addAll(final Collection collection) {
        final int kind = this.kind;
        // A null collection fails here with NullPointerException, before either branch throws.
        collection.getClass();
        switch (kind) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0: {
                return this.map.length;
            }
            default: {
                return this.map.length;
            }
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0: {
                this.map.clear();
                return;
            }
            default: {
                this.map.clear();
                return;
            }
        }
    }

    @Override
    public final boolean contains(final Object element) {
        switch (this.kind) {
            case 0: {
                if (element instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry)element;
                    // A negative index from findKey means the key is absent, and the method falls
                    // through to false. Otherwise the value stored at that index must equal the
                    // entry's value.
                    final int index = this.map.findKey(entry.getKey());
                    if (index >= 0) {
                        final Object[] values = this.map.valuesArray;
                        values.getClass();
                        return ScopeActiveKt.areEqual(values[index], entry.getValue());
                    }
                }
                return false;
            }
            default: {
                return this.map.containsKey(element);
            }
        }
    }

    @Override
    public boolean containsAll(final Collection collection) {
        // Kind 0 hands the whole collection to the map's containsAllEntries, while the key view
        // falls back to the inherited per-element check.
        switch (this.kind) {
            default: {
                return super.containsAll(collection);
            }
            case 0: {
                collection.getClass();
                return this.map.containsAllEntries(collection);
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0: {
                return this.map.isEmpty();
            }
            default: {
                return this.map.isEmpty();
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                return new BuilderIterator(this.map, 0);
            }
            default: {
                return new BuilderIterator(this.map, 1);
            }
        }
    }

    @Override
    public final boolean remove(final Object element) {
        final int kind = this.kind;
        boolean removed = true;
        switch (kind) {
            case 0: {
                if (element instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry)element;
                    // checkMutable is called before the lookup, so it runs even when no entry will
                    // be removed.
                    this.map.checkMutable();
                    final int index = this.map.findKey(entry.getKey());
                    if (index >= 0) {
                        final Object[] values = this.map.valuesArray;
                        values.getClass();
                        // An entry is removed only when both key and value match. A matching key
                        // with a different value returns false and leaves the map unchanged.
                        if (ScopeActiveKt.areEqual(values[index], entry.getValue())) {
                            this.map.removeAt(index);
                            return removed;
                        }
                    }
                }
                return false;
            }
            default: {
                this.map.checkMutable();
                final int index = this.map.findKey(element);
                // Key view: removal goes by the index from findKey, and a negative index means
                // nothing is removed and the result is false.
                if (index < 0) {
                    removed = false;
                }
                else {
                    this.map.removeAt(index);
                }
                return removed;
            }
        }
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        final int kind = this.kind;
        final BuilderMap map = this.map;
        collection.getClass();
        switch (kind) {
            case 0: {
                // The only extra step is checkMutable; the inherited removeAll then does the
                // removal.
                map.checkMutable();
                return super.removeAll(collection);
            }
            default: {
                map.checkMutable();
                return super.removeAll(collection);
            }
        }
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        final int kind = this.kind;
        final BuilderMap map = this.map;
        collection.getClass();
        switch (kind) {
            case 0: {
                // The only extra step is checkMutable; the inherited retainAll then does the work.
                map.checkMutable();
                return super.retainAll(collection);
            }
            default: {
                map.checkMutable();
                return super.retainAll(collection);
            }
        }
    }
}
