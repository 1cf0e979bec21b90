package unnamed;

import java.util.LinkedHashMap;

/** A parsed QMI response: the result code (0 = success) and the TLV values by type, in frame order. */
public final class ResponseFrame extends DataRecord {
    public final int result;
    public final LinkedHashMap tlvs;

    public ResponseFrame(int result, LinkedHashMap tlvs) {
        this.result = result;
        this.tlvs = tlvs;
    }

    public final boolean isValid() {
        return result == 0;
    }

    public final byte[] findValue(int type) {
        return (byte[]) tlvs.get(type);
    }

    @Override
    protected Object[] values() {
        return new Object[]{result, tlvs};
    }
}
