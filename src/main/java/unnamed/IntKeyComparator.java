/*
 * Orders KeyedItem objects by the int position that a KeyIndex returns for each item's key. Sort
 * orders 0 and 1 compare the first item's position with the second's, giving ascending order.
 * Order 2 and every other value compare the second item's position with the first's, giving
 * descending order.
 */
package unnamed;

import java.util.Comparator;

public final class IntKeyComparator implements Comparator {

    public final int sortOrder;
    public final KeyIndex keySelector;

    public IntKeyComparator(KeyIndex keySelector, int sortOrder) {
        this.sortOrder = sortOrder;
        this.keySelector = keySelector;
    }

    @Override
    public final int compare(Object e1, Object e2) {
        int sortOrder = this.sortOrder;
        KeyIndex selector = this.keySelector;
        switch (sortOrder) {
            // Ascending: positions 2 and 5 give Integer.compareTo(2, 5) = -1, so e1 sorts first.
            // Integer.compareTo cannot overflow the way subtracting two positions could.
            case 0:
                KeyedItem item1 = (KeyedItem) e1;
                KeyedItem item2 = (KeyedItem) e2;
                int key1 = selector.indexOf(item1.key);
                Integer boxedKey1 = Integer.valueOf(key1);
                int key2 = selector.indexOf(item2.key);
                return boxedKey1.compareTo(Integer.valueOf(key2));
            case 1:
                KeyedItem itemA = (KeyedItem) e1;
                KeyedItem itemB = (KeyedItem) e2;
                int keyA = selector.indexOf(itemA.key);
                int keyB = selector.indexOf(itemB.key);
                return Integer.valueOf(keyA).compareTo(Integer.valueOf(keyB));
            case 2:
                KeyedItem first = (KeyedItem) e1;
                KeyedItem second = (KeyedItem) e2;
                // Operands are swapped: positions 2 and 5 give compareTo(5, 2) = 1, so the item
                // with the smaller position sorts after.
                int secondKey = selector.indexOf(second.key);
                int firstKey = selector.indexOf(first.key);
                return Integer.valueOf(secondKey)
                        .compareTo(Integer.valueOf(firstKey));
            default:
                KeyedItem left = (KeyedItem) e1;
                KeyedItem right = (KeyedItem) e2;
                int rightKey = selector.indexOf(right.key);
                int leftKey = selector.indexOf(left.key);
                return Integer.valueOf(rightKey).compareTo(Integer.valueOf(leftKey));
        }
    }
}
