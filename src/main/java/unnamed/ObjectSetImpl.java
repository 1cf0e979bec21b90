/*
 * Stores a set of objects, null included, in an open-addressing hash table probed eight control
 * bytes at a time. The low 7 hash bits become the slot's control byte and the rest picks the start
 * slot; keys are compared only where that tag matches. Inserts reuse an empty or deleted slot and
 * rehash once growthLimit runs out, and removal leaves a DELETED marker so longer probe chains
 * stay intact. ObjectSetView and ObjectSetIterator read these fields directly.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * An open-addressing hash set in the layout {@link ObjectSetView} probes: slot i's control byte is byte
 * i%8 of metadata[i/8] (0x80 empty, 0xFE deleted, 0xFF the sentinel after the last slot, else the
 * low 7 hash bits); the first 7 control bytes are cloned after the sentinel so that 8-byte groups
 * can be read at any slot. capacity is 2^k - 1 and masks slot indices.
 */
public final class ObjectSetImpl {
    private static final long ALL_EMPTY = 0x8080808080808080L;
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;

    public long[] metadata;
    public Object[] keys;
    public int capacity;
    public int size;
    /**
     * Empty slots that may still be filled before a rehash; reusing a DELETED slot does not use it
     * up.
     */
    private int growthLimit;

    public ObjectSetImpl() {
        init(7);
    }

    private void init(int newCapacity) {
        capacity = newCapacity;
        // Reserves room for capacity slots, the sentinel and 7 cloned bytes, rounded up to whole
        // longs: capacity 7 needs 15 bytes, so 2 longs.
        metadata = new long[((newCapacity + 1 + 7 + 7) & ~7) >> 3];
        Arrays.fill(metadata, ALL_EMPTY);
        setByte(newCapacity, 0xFFL);
        keys = new Object[newCapacity];
        // Capacity 7 allows 6 fills; larger tables keep one slot in eight free, e.g. 15 - 15/8 =
        // 14.
        growthLimit = (newCapacity == 7 ? 6 : newCapacity - newCapacity / 8) - size;
    }

    private static int hash(Object element) {
        int h = (element != null ? element.hashCode() : 0) * -862048943;
        return h ^ h << 16;
    }

    private long control(int index) {
        return metadata[index >> 3] >>> ((index & 7) << 3) & 0xffL;
    }

    private void setByte(int index, long value) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = metadata[index >> 3] & ~(0xffL << shift) | value << shift;
    }

    private void writeMetadata(int index, long value) {
        setByte(index, value);
        // Mirrors slots below 7 into the clone area: with capacity 7, index 2 also writes (-5 & 7)
        // + 7 = 10, i.e. capacity + 1 + 2; higher indexes rewrite their own byte.
        setByte(((index - 7) & capacity) + (7 & capacity), value);
    }

    private long group(int index) {
        int word = index >> 3;
        int shift = (index & 7) << 3;
        // Bytes past the end of word come from word + 1, which the sentinel and cloned bytes keep
        // valid for any start below capacity.
        return metadata[word + 1] << 64 - shift & -(long) shift >> 63 | metadata[word] >>> shift;
    }

    private int findKeyIndex(Object element) {
        int hash = hash(element);
        long tag = hash & 0x7f;
        int probeIndex = hash >>> 7 & capacity;
        int probeOffset = 0;
        while (true) {
            long group = group(probeIndex);
            long matches = tag * 0x0101010101010101L ^ group;
            long candidates = ~matches & matches - 0x0101010101010101L & 0x8080808080808080L;
            while (candidates != 0L) {
                int slot = (Long.numberOfTrailingZeros(candidates) >> 3) + probeIndex & capacity;
                if (java.util.Objects.equals(keys[slot], element)) {
                    return slot;
                }
                candidates &= candidates - 1L;
            }
            // Stops once the group holds an EMPTY byte: only 0x80 has bit 7 set with bit 1 clear,
            // whereas DELETED (0xFE) and the sentinel (0xFF) keep the probe going.
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return -1;
            }
            probeOffset += 8;
            // Offsets grow 8, 16, 24, so the group start moves by 8, 24, 48 from the first group.
            probeIndex = probeIndex + probeOffset & capacity;
        }
    }

    private int findFirstAvailableSlot(int hash1) {
        int probeIndex = hash1 & capacity;
        int probeOffset = 0;
        while (true) {
            long group = group(probeIndex);
            // Bit 7 set with bit 0 clear picks out EMPTY and DELETED bytes but not the sentinel.
            long free = group & ~group << 7 & 0x8080808080808080L;
            if (free != 0L) {
                return probeIndex + (Long.numberOfTrailingZeros(free) >> 3) & capacity;
            }
            probeOffset += 8;
            probeIndex = probeIndex + probeOffset & capacity;
        }
    }

    private int findInsertIndex(Object element) {
        int found = findKeyIndex(element);
        if (found >= 0) {
            return found;
        }
        int hash = hash(element);
        int index = findFirstAvailableSlot(hash >>> 7);
        if (growthLimit == 0 && control(index) != DELETED) {
            // Rehashes at the same capacity to purge DELETED markers when live elements fill at
            // most 25/32 of a table larger than 8; otherwise it grows, e.g. capacity 15 holding 14
            // elements grows to 31.
            rehash(size * 32 <= capacity * 25 && capacity > 8 ? capacity : capacity * 2 + 1);
            index = findFirstAvailableSlot(hash >>> 7);
        }
        size++;
        if (control(index) == EMPTY) {
            growthLimit--;
        }
        writeMetadata(index, hash & 0x7f);
        return index;
    }

    private void rehash(int newCapacity) {
        Object[] oldKeys = keys;
        long[] oldMetadata = metadata;
        int oldCapacity = capacity;
        size = 0;
        init(newCapacity);
        for (int i = 0; i < oldCapacity; i++) {
            // Reads the old control bytes directly because init has already replaced metadata;
            // values under 128 mark full slots.
            if ((oldMetadata[i >> 3] >>> ((i & 7) << 3) & 0xffL) < 128L) {
                insert(oldKeys[i]);
            }
        }
    }

    public boolean add(Object element) {
        int before = size;
        int index = findInsertIndex(element);
        keys[index] = element;
        return size != before;
    }

    public void insert(Object element) {
        int index = findInsertIndex(element);
        keys[index] = element;
    }

    public boolean contains(Object element) {
        return findKeyIndex(element) >= 0;
    }

    public boolean remove(Object element) {
        int index = findKeyIndex(element);
        if (index >= 0) {
            removeAt(index);
        }
        return index >= 0;
    }

    public void removeAt(int index) {
        size--;
        // DELETED rather than EMPTY, so lookups for keys placed further along the probe sequence
        // keep going past this slot.
        writeMetadata(index, DELETED);
        keys[index] = null;
    }

    /** Whether slot index holds an element. */
    public boolean isFull(int index) {
        return control(index) < 128L;
    }

    public boolean retainAll(Collection elements) {
        int before = size;
        for (int i = 0; i < capacity; i++) {
            if (isFull(i) && !elements.contains(keys[i])) {
                removeAt(i);
            }
        }
        return size != before;
    }

    public void clear() {
        size = 0;
        init(capacity);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ObjectSetImpl) || ((ObjectSetImpl) other).size != size) {
            return false;
        }
        for (int i = 0; i < capacity; i++) {
            if (isFull(i) && !((ObjectSetImpl) other).contains(keys[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < capacity; i++) {
            if (isFull(i)) {
                h += keys[i] != null ? keys[i].hashCode() : 0;
            }
        }
        return h;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < capacity; i++) {
            if (isFull(i)) {
                b.append(b.length() > 1 ? ", " : "").append(keys[i] == this ? "(this)" : keys[i]);
            }
        }
        return b.append(']').toString();
    }
}
