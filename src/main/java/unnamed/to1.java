package unnamed;

/** A mutable reference to an object ({@code e}). */
public final class to1 {
    public Object e;

    @Override
    public String toString() {
        return String.valueOf(e);
    }
}
