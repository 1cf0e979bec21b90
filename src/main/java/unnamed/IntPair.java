package unnamed;

/** Two ints (such as a FAB's left edge and height). */
public final class IntPair implements OffsetMapper {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
