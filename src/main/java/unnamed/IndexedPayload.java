package unnamed;

public final class IndexedPayload extends t32 {

    public final Object value;
    public final int index;

    /**
     * Argument order differs from field order: i becomes index, i1 goes to the superclass, and obj
     * becomes value.
     */
    public IndexedPayload(int i, int i1, Object obj) {
        super(i1);
        this.value = obj;
        this.index = i;
    }
}
