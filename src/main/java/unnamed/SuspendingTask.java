package unnamed;

/** A suspend function of one argument; {@code continuation} is the caller's. */
public interface SuspendingTask {
    Object run(Object argument, Object continuation);
}
