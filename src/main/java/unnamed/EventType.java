package unnamed;

/** What a content-capture event reports about a view: it appeared or disappeared. */
public enum EventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
