package unnamed;

/** Progress of a back gesture handed to a back handler. */
public final class BackState {
    public float progress;
    public boolean inProgress;
}
