/*
 * Slot-table helpers: a type check, a binary search over anchors ordered by location, and bit
 * reads and writes in a flat int array that stores five ints per record.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SlotErrors {
    /**
     * A null holder fails the instanceof test, so it goes to reportError and then throwNoValue.
     */
    public static final SlotHolder asSlotTable(final SlotHolder holder) {
        if (holder instanceof SlotHolder) {
            return holder;
        }
        RuntimeChecks.reportError("Inconsistent composition");
        Easing.throwNoValue();
        return null;
    }

    /**
     * Turns the search result into an index. A hit returns its position, and a miss encoded as
     * -(i+1) returns i, the insertion point; for example, -3 gives 2.
     */
    public static final int findInsertionPoint(final ArrayList list, final int location, final int effectiveSize) {
        final int binarySearchSlots = binarySearchSlots(list, location, effectiveSize);
        int insertionPoint;
        if (binarySearchSlots >= 0) {
            insertionPoint = binarySearchSlots;
        }
        else {
            insertionPoint = -(binarySearchSlots + 1);
        }
        return insertionPoint;
    }

    public static final int binarySearchSlots(final ArrayList list, final int location, final int effectiveSize) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            // >>> 1 halves the sum as unsigned, so mid stays non-negative even when high + low
            // overflows.
            final int mid = high + low >>> 1;
            int midLocation;
            // negative locations are counted from the end
            if ((midLocation = ((SlotAnchor)list.get(mid)).location) < 0) {
                // For example, -2 with effectiveSize 10 is compared as 8.
                midLocation += effectiveSize;
            }
            final int comparison = ScopeActiveKt.compare(midLocation, location);
            if (comparison < 0) {
                low = mid + 1;
            }
            else {
                if (comparison <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public static final int countBitsAt(final int[] array, final int index) {
        // The index is scaled by five ints per record. The result adds element 4 to the count of
        // set bits in element 1 shifted right by 28.
        final int base = index * 5;
        return array[base + 4] + Integer.bitCount(array[base + 1] >> 28);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static final void setAnchorBits(final int[] array, final int index, final int bits) {
        final int position = index * 5 + 1;
        // Keeps the top six bits of element 1 (mask 0xFC000000) and ORs bits into the cleared low
        // 26.
        array[position] = (array[position] & 0xFC000000) | bits;
    }
}
