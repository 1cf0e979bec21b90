/*
 * Provides helpers for a SlotMap in which a value slot holds either one plain value or a ValueList
 * of values. removeLast pops from the entry stored under the null key, and allValues flattens
 * every occupied slot into one list. The wrapper only holds a map and delegates equality, hashing
 * and printing to it.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class MultiMapWrapper {

    public final SlotMap set;

    public MultiMapWrapper(SlotMap map) {
        this.set = map;
    }

    /**
     * Works only on the entry under the null key. A plain value is removed and returned; for a
     * list, the last element is popped.
     */
    public static final Object removeLast(SlotMap map) {
        Object value = map.get(null);
        if (value == null) {
            return null;
        }
        if (!(value instanceof ValueList)) {
            map.remove(null);
            return value;
        }
        ValueList list = (ValueList) value;
        // An empty list stored in the map throws NoSuchElementException instead of returning null.
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        int last = list.size - 1;
        Object removed = list.get(last);
        list.removeAt(last);
        // Example: [a, b] gives b and leaves plain a; [a] gives a and removes the key.
        if (list.isEmpty()) {
            map.remove(null);
        }
        // A single remaining value is stored without its list.
        if (list.size == 1) {
            map.put(null, list.first());
        }
        return removed;
    }

    /**
     * Lists are expanded in place and plain values are added one by one, in slot order; an empty
     * map returns the shared empty list.
     */
    public static final ValueList allValues(SlotMap map) {
        if (map.isEmpty()) {
            return SharedLists.EMPTY;
        }
        ValueList result = new ValueList();
        Object[] values = map.values;
        long[] metadata = map.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            // Scans each group of eight control bytes for occupied slots.
            while (true) {
                long group = metadata[i];
                // Groups that fail this test have no occupied slot and are skipped whole.
                if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Gives 8 while i < length; when i == length, ~0 >>> 31 is 1, so the last
                    // group scans only 7 slots.
                    int groupSize = 8 - ((~(i - length)) >>> 31);
                    for (int b = 0; b < groupSize; b++) {
                        // A control byte below 128 marks an occupied slot; shifting by 8 moves to
                        // the next byte.
                        if ((0xffL & group) < 128L) {
                            Object value = values[(i << 3) + b];
                            if (value instanceof ValueList) {
                                result.addAll((ValueList) value);
                            } else {
                                result.add(value);
                            }
                        }
                        group >>= 8;
                    }
                    // Only the shortened last group ends the scan from inside the loop.
                    if (groupSize != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiMapWrapper) {
            return this.set.equals(((MultiMapWrapper) obj).set);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.set.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.set + ")";
    }
}
