/*
 * Abstract message with a cached hash slot, size computation and output writing.
 */
package unnamed;

public abstract class MessageBase {
    protected int memoizedHashCode = 0;

    public abstract int computeSize(final SizeSchema schema);

    public abstract void writeTo(final OutputSink output);
}
