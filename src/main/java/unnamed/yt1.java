package unnamed;

/** ScrollState under its compiled name. */
public final class yt1 extends ScrollState {
    public yt1(int initial) {
        super(initial);
    }
}
