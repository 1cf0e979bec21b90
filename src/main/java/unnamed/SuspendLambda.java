package unnamed;

/** The continuation type under all its names (mw, ContinuationHandle, Continuation). */
public interface SuspendLambda extends Continuation {
}
