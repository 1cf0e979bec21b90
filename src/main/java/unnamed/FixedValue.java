package unnamed;

/** A constant supplier; kind 4 is the title drag's startDragImmediately: true, a press starts the drag at once. */
public final class FixedValue implements Supplier {
    private final int kind;

    public FixedValue(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(kind == 4);
    }
}
