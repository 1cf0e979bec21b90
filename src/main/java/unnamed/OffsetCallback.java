package unnamed;

/** Told the raw text offset of a tap. */
public interface OffsetCallback {
    void a(int offset);
}
