package unnamed;

/** Called once when a job completes (or starts cancelling, when {@code isOnCancelling}). */
public interface CompletionHandler {
    void invoke(Throwable cause);

    default boolean isOnCancelling() {
        return false;
    }
}
