package unnamed;

/** Receives mouse selection gestures: start at an offset, extend to an offset, end. */
public interface MouseSelectionHandler {
    boolean onExtend(long position);

    boolean onStart(long position, int clicks);

    void onEnd();
}
