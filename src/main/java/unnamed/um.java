package unnamed;

/** A cancellable continuation (kotlinx.coroutines.CancellableContinuation). */
public interface um extends kotlinx.coroutines.CancellableContinuation {
}
