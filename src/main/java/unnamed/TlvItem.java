package unnamed;

/** One decoded QMI response of a stats reply, ready for the TLV decoders. */
public final class TlvItem {
    public final TlvBuffer buffer;

    public TlvItem(TlvBuffer buffer) {
        this.buffer = buffer;
    }
}
