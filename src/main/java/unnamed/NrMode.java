package unnamed;

/**
 * The NR mode preference: standalone, non-standalone, or both (AUTO and NSA_SA both mean both).
 * The Bands page maps ordinals 0..3 to its selector, so keep the order.
 */
public enum NrMode {
    SA,
    NSA,
    AUTO,
    NSA_SA,
    UNKNOWN
}
