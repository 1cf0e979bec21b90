package unnamed;

/** A read-only observable value (state or derived state). */
public interface ObservableValue extends ReadableState {
}
