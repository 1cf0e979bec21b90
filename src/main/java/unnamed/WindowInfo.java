package unnamed;

/** The window a host view is in: whether it has focus and the size of its container. */
public interface WindowInfo {
    boolean isWindowFocused();

    /** Size of the host view, packed IntSize. */
    long containerSize();
}
