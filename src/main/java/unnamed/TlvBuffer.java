package unnamed;

import java.util.Map;

/** A whole QMI response as a {@link TlvReader}: its result code and TLVs. */
public final class TlvBuffer extends TlvReader {
    @SuppressWarnings("unchecked")
    public TlvBuffer(ResponseFrame frame) {
        super(frame.result, (Map<Integer, byte[]>) frame.tlvs);
    }
}
