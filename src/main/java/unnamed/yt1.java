package unnamed;

/** A ScrollState under a second name. */
public final class yt1 extends ScrollState {
    public yt1(int initial) {
        super(initial);
    }
}
