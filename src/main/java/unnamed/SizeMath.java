package unnamed;

public final class SizeMath {
    private SizeMath() {
    }

    /** The smaller side of a packed float size. */
    public static float minDimension(long size) {
        return Math.min(Math.abs(PackedFloats.unpackFirst(size)), Math.abs(PackedFloats.unpackSecond(size)));
    }
}
