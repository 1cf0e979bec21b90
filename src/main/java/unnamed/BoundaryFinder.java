package unnamed;

/** Finds the unit (character, word, paragraph) around an offset, as a packed range. */
public interface BoundaryFinder {
    long find(SelectableInfo info, int offset);
}
