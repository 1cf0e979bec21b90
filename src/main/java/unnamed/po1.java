package unnamed;

/** A mutable boolean reference ({@code e}). */
public final class po1 {
    public boolean e;

    @Override
    public String toString() {
        return String.valueOf(e);
    }
}
