package unnamed;

/** A read-only observable value (state or derived state). */
public interface ValueState extends ReadableState {
}
