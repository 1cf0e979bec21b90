package unnamed;

/** A vertical alignment: the top offset of {@code size} inside {@code space}. */
public interface VerticalAlignment {
    int align(int size, int space);
}
