package unnamed;

public final class IndexedPayload extends StoreReadState {

    public final Object value;
    public final int index;

    /**
     * Argument order differs from field order: index comes first, version goes to the superclass,
     * and value comes last.
     */
    public IndexedPayload(int index, int version, Object value) {
        super(version);
        this.value = value;
        this.index = index;
    }
}
