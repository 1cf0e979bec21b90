package unnamed;

/** Whether the window holding a composition has input focus. */
public interface WindowFocusInfo {
    boolean isWindowFocused();
}
