package unnamed;

/** The empty modifier under the name one screen uses (unrelated to coroutine dispatchers). */
public final class Dispatchers {
    public static final ModifierCompanion EMPTY = ModifierCompanion.a;

    private Dispatchers() {
    }
}
