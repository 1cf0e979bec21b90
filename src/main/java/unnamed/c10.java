package unnamed;

/** An animation spec value. */
public interface c10 {
}
