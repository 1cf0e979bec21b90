package unnamed;

/** Groups of a slot table, five ints per group (field 3 is the group's size); version counts edits. */
public final class SlotTable implements SlotHolder {
    public int[] groups = new int[0];
    public int version;

    public void validateIndex(int index) {
        if (index < 0 || index * 5 >= groups.length) throw new IndexOutOfBoundsException("Invalid group index " + index);
    }
}
