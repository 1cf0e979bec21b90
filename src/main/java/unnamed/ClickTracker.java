package unnamed;

/** Counts consecutive clicks: the last down change and how many came within the double-tap timeout. */
public final class ClickTracker {
    public final Object settings;
    public Object lastChange;
    public int count;

    public ClickTracker(ViewSettings settings) {
        this.settings = settings;
    }
}
