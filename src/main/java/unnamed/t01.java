package unnamed;

/** Starts an activity for a result (such as a file to save to); the result goes to its callback. */
public interface t01 {
    void launch(Object input);
}
