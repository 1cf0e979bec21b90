package unnamed;

/** The empty modifier under the name one screen uses (unrelated to coroutine dispatchers). */
public final class Dispatchers {
    public static final d31 EMPTY = d31.a;

    private Dispatchers() {
    }
}
