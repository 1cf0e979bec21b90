/*
 * Maps keys to values with linear probing over parallel key and value arrays, with one control
 * byte per slot packed eight to a long. A lookup stops at the first empty byte, so remove marks
 * the slot deleted instead of emptying it. put reuses deleted slots, and growth is driven by the
 * count of slots ever taken from empty, not by the live size. Capacity starts at 7 and is
 * recomputed on every rebuild.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * An open-addressing hash map (null keys allowed). Slot i's control byte is byte i%8 of
 * metadata[i/8]: 0x80 empty, 0xFE deleted, 0..0x7F occupied; the byte after the last slot is the
 * 0xFF sentinel. There are metadata.length*8 - 9 slots.
 */
public final class SlotMap {
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;

    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    private int capacity;
    private int size;
    private int used;

    public SlotMap() {
        init(7);
    }

    private void init(int capacity) {
        this.capacity = capacity;
        keys = new Object[capacity];
        values = new Object[capacity];
        metadata = new long[(capacity + 15) / 8];
        Arrays.fill(metadata, 0x8080808080808080L);
        setControl(capacity, 0xFFL);
        size = 0;
        used = 0;
    }

    private long control(int slot) {
        // Shifts byte slot%8 of word slot/8 down and masks it. For example, slot 10 reads bits
        // 16..23 of metadata[1].
        return metadata[slot >> 3] >>> ((slot & 7) << 3) & 0xffL;
    }

    private void setControl(int slot, long value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = metadata[slot >> 3] & ~(0xffL << shift) | value << shift;
    }

    private int find(Object key) {
        // Masking the sign bit keeps the start index non-negative; a null key hashes to 0 and
        // starts at slot 0.
        int start = (Objects.hashCode(key) & 0x7fffffff) % capacity;
        for (int n = 0; n < capacity; n++) {
            int slot = (start + n) % capacity;
            long c = control(slot);
            // An empty byte ends the search because put never places a key beyond an empty slot in
            // its chain, and deleted slots keep the chain unbroken.
            if (c == EMPTY) {
                return -1;
            }
            // Bytes below 128 are occupied. The 7 hash bits they hold are not compared; only the
            // key is.
            if (c < 128L && Objects.equals(keys[slot], key)) {
                return slot;
            }
        }
        return -1;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int size() {
        return size;
    }

    public Object get(Object key) {
        int slot = find(key);
        return slot < 0 ? null : values[slot];
    }

    public Object remove(Object key) {
        int slot = find(key);
        if (slot < 0) {
            return null;
        }
        Object old = values[slot];
        keys[slot] = null;
        values[slot] = null;
        setControl(slot, DELETED);
        size--;
        return old;
    }

    public void put(Object key, Object value) {
        int slot = find(key);
        if (slot >= 0) {
            values[slot] = value;
            return;
        }
        // Rebuilds before the slots ever filled, plus this one, exceed 7/8 of capacity. With
        // capacity 7, the rebuild happens when used is 6, since 7*8 = 56 > 49.
        if ((used + 1) * 8 > capacity * 7) {
            Object[] oldKeys = keys;
            Object[] oldValues = values;
            long[] oldMetadata = metadata;
            int oldCapacity = capacity;
            // The table grows to 2n+1 when live entries fill at least half the old slots: size 4
            // of 7 gives 15, while size 3 keeps 7. Rebuilding at the same size still clears all
            // deleted marks.
            init(size * 2 >= oldCapacity ? oldCapacity * 2 + 1 : oldCapacity);
            for (int i = 0; i < oldCapacity; i++) {
                if ((oldMetadata[i >> 3] >>> ((i & 7) << 3) & 0xffL) < 128L) {
                    put(oldKeys[i], oldValues[i]);
                }
            }
        }
        // The control byte stores the low 7 bits of this hash, which stay below 128 and so read as
        // occupied.
        int hash = Objects.hashCode(key) & 0x7fffffff;
        int start = hash % capacity;
        for (int n = 0; ; n++) {
            int free = (start + n) % capacity;
            long c = control(free);
            // This loop ends because the load check leaves at least one empty slot. Only taking an
            // empty slot raises used, since a deleted slot was already counted when it was first
            // filled.
            if (c == EMPTY || c == DELETED) {
                if (c == EMPTY) {
                    used++;
                }
                keys[free] = key;
                values[free] = value;
                setControl(free, hash & 0x7fL);
                size++;
                return;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SlotMap) || ((SlotMap) other).size != size) {
            return false;
        }
        SlotMap that = (SlotMap) other;
        for (int i = 0; i < capacity; i++) {
            if (control(i) < 128L && (that.find(keys[i]) < 0 || !Objects.equals(that.get(keys[i]), values[i]))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < capacity; i++) {
            if (control(i) < 128L) {
                // Sums the key^value hash of each entry, so the result does not depend on slot
                // order or capacity.
                h += Objects.hashCode(keys[i]) ^ Objects.hashCode(values[i]);
            }
        }
        return h;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < capacity; i++) {
            if (control(i) < 128L) {
                b.append(b.length() > 1 ? ", " : "").append(keys[i]).append('=').append(values[i]);
            }
        }
        return b.append('}').toString();
    }
}
