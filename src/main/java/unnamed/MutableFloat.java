package unnamed;

/** An observable float as the scroll code sees it. */
public interface MutableFloat {
    float get();

    void set(float value);
}
