package unnamed;

/** Another name for {@link Encodings}. */
public final class CharsetHolder extends Encodings {
    private CharsetHolder() {
    }
}
