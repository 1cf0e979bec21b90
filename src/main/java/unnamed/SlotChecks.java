/*
 * Throws ConcurrentModificationException; SlotIterator calls it when its table's version changes.
 */
package unnamed;

public final class SlotChecks {
    public static final void throwModified() {
        throw new java.util.ConcurrentModificationException();
    }
}
