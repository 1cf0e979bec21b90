package unnamed;

/** Something that can be emptied. */
public interface ClearableScope {
    void clear();
}
