package unnamed;

/** What ValueFactory kind 8 makes: a fresh listener; nothing in the app reads it. */
public final class DefaultListener {
}
