package unnamed;

/** The name the TLV decoders use for KeyValuePair. */
public final class ValuePair extends KeyValuePair {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
