package unnamed;

/** Moves and clears input focus inside a host view. */
public interface FocusManager {
    void clearFocus();

    default void clearFocus(boolean force) {
        clearFocus();
    }
}
