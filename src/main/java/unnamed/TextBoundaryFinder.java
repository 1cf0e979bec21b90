package unnamed;

/** Finds the range (packed start, end) of the text unit around an offset. */
public interface TextBoundaryFinder {
    long indexOf(SelectionContext context, int offset);
}
