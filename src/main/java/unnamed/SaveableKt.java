package unnamed;

public final class SaveableKt {
    private SaveableKt() {
    }

    /** The centre of a packed float size, as a packed offset. */
    public static long centerOf(long size) {
        return PackedFloats.pack(PackedFloats.unpackFirst(size) / 2f, PackedFloats.unpackSecond(size) / 2f);
    }
}
