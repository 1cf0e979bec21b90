package unnamed;

import java.nio.ByteBuffer;

/** A flatbuffers table: a buffer, the table's position, and field offsets from its vtable. */
public final class FlatTable {
    public final ByteBuffer buffer;
    public final int position;

    public FlatTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** The offset of field n relative to the table, or 0 when the field is absent. */
    public int fieldOffset(int field) {
        int vtable = position - buffer.getInt(position);
        int vtableSize = buffer.getShort(vtable);
        int at = 4 + field * 2;
        return at < vtableSize ? buffer.getShort(vtable + at) : 0;
    }
}
