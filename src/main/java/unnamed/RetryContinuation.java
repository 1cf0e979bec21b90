package unnamed;

public final class RetryContinuation extends nw {
    public Object result;
    public w51 flowCollector;
    public Object input;
    public int labelBits;
    public final lz1 owner;

    public RetryContinuation(lz1 owner, nw completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object input) {
        this.input = input;
        // Setting the top bit marks the label as resumed before owner.b is re-entered with this
        // continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.b(null, this);
    }
}
