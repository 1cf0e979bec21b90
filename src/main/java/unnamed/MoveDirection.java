package unnamed;

/** A focus move: 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down, 7 enter, 8 exit. */
public final class MoveDirection {
    public final int value;

    public MoveDirection(int value) {
        this.value = value;
    }
}
