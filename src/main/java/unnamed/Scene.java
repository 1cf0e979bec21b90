package unnamed;

/**
 * The scope of a cached drawing (drawWithCache): the size it is built for; draw(onDraw) gives the
 * draw block that runs until the size changes.
 */
public final class Scene {
    /** The size, packed floats. */
    public static final class Size {
        private final long packed;

        public Size(long packed) {
            this.packed = packed;
        }

        public long packedSize() {
            return packed;
        }
    }

    public final Size size;

    public Scene(long size) {
        this.size = new Size(size);
    }

    public DrawCallback draw(DrawCallback onDraw) {
        return onDraw;
    }
}
