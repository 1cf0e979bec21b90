package unnamed;

/** Whether a scroll (drag) is in progress on a scroll state. */
public final class ScrollInteraction {
    private int active;

    public boolean inProgress() {
        return active > 0;
    }

    void start() {
        active++;
    }

    void stop() {
        if (active > 0) {
            active--;
        }
    }
}
