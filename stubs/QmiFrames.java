/*
 * Device stand-in: builds the QMI response frames a phone's modem returns, as hex text, in the
 * layouts the app's decoders read (CellInfoUtils.parseResponseFrame and the CellInfoParsingKt
 * parsers). Used by SimulatedModem for its "stats" replies.
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public final class QmiFrames {
    private final int messageId;
    private final Map<Integer, byte[]> tlvs = new LinkedHashMap<>();

    public QmiFrames(int messageId) {
        this.messageId = messageId;
    }

    public QmiFrames tlv(int type, Bytes value) {
        tlvs.put(type, value.toArray());
        return this;
    }

    /** The frame: 0x02, transaction id, message id, body length, result TLV 0x02 (success), then the TLVs. */
    public String hex() {
        Bytes body = new Bytes().u8(2).u16(4).u16(0).u16(0);
        for (Map.Entry<Integer, byte[]> tlv : tlvs.entrySet()) {
            body.u8(tlv.getKey()).u16(tlv.getValue().length).bytes(tlv.getValue());
        }
        byte[] bodyBytes = body.toArray();
        byte[] frame = new Bytes().u8(2).u16(1).u16(messageId).u16(bodyBytes.length).bytes(bodyBytes).toArray();
        StringBuilder text = new StringBuilder(frame.length * 2);
        for (byte b : frame) {
            text.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return text.toString();
    }

    /** Little-endian byte builder. */
    public static final class Bytes {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public Bytes u8(int value) {
            out.write(value & 0xff);
            return this;
        }

        public Bytes u16(int value) {
            return u8(value).u8(value >> 8);
        }

        public Bytes u32(long value) {
            return u16((int) value).u16((int) (value >> 16));
        }

        public Bytes u64(long value) {
            return u32(value).u32(value >>> 32);
        }

        /** A signed value in tenths, as a 16-bit word. */
        public Bytes tenths16(double value) {
            return u16((int) Math.round(value * 10));
        }

        /** A signed value in tenths, as a 32-bit word. */
        public Bytes tenths32(double value) {
            return u32((int) Math.round(value * 10));
        }

        public Bytes bytes(byte[] value) {
            out.write(value, 0, value.length);
            return this;
        }

        /** Three BCD bytes, low nibble first; a 2-digit MNC puts 0xF in byte 1's high nibble. */
        public Bytes plmnBcd(String mcc, String mnc) {
            int third = mnc.length() == 3 ? mnc.charAt(2) - '0' : 0xf;
            u8((mcc.charAt(1) - '0') << 4 | (mcc.charAt(0) - '0'));
            u8(third << 4 | (mcc.charAt(2) - '0'));
            return u8((mnc.charAt(1) - '0') << 4 | (mnc.charAt(0) - '0'));
        }

        /** Three ASCII digits, padded with 0xFF. */
        public Bytes digits3(String digits) {
            for (int i = 0; i < 3; i++) {
                u8(i < digits.length() ? digits.charAt(i) : 0xff);
            }
            return this;
        }

        public byte[] toArray() {
            return out.toByteArray();
        }
    }
}
