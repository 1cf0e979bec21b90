package unnamed;

/** Rounds written in the current session and the time (ms) of the last one; lock on it. */
public final class RoundCounter {
    public Long last;
    public int count;
}
