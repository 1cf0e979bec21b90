package unnamed;

/** A two-dimensional alignment: where a box of {@code size} goes in {@code space} (both packed IntSize). */
public interface Alignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
