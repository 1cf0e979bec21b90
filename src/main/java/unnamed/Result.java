package unnamed;

/** The outcome of an operation; {@link FailedStatus} is the failed one. */
public abstract class Result {
}
