package unnamed;

/** Starts an activity for a result (such as a file to save to); the result goes to its callback. */
public interface ActivityResultStarter {
    void launch(Object input);
}
