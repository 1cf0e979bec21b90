package unnamed;

/** The name the TLV decoders use for KeyedRange. */
public final class ValueTriple extends KeyedRange {
    public ValueTriple(Object first, Object second, Object third) {
        super(first, second, third);
    }
}
