package unnamed;

/**
 * The ring buffer of a shared flow: slot i of the logical sequence lives at l[i & (l.length - 1)];
 * items run from index q() for size slots. A cancelled emitter clears its slot to AnimationShortcuts.o.
 */
public class SharedFlowBuffer {
    public Object[] l = new Object[16];
    protected long head;
    protected int size;

    public synchronized long q() {
        return head;
    }

    /** Drops cleared slots from the end of the buffer. */
    public synchronized void i() {
        while (size > 0) {
            int last = (int) (head + size - 1) & l.length - 1;
            if (l[last] != AnimationShortcuts.o) {
                return;
            }
            l[last] = null;
            size--;
        }
    }
}
