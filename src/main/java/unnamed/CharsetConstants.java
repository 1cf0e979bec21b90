package unnamed;

/** Another name for {@link Encodings}. */
public final class CharsetConstants extends Encodings {
    private CharsetConstants() {
    }
}
