package unnamed;

/** What ValueFactory kind 7 makes: a fresh tracker; nothing in the app reads it. */
public final class DefaultTracker {
}
