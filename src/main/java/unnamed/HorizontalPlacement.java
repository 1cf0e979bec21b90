package unnamed;

/** A horizontal alignment: the left offset of {@code size} inside {@code space}. */
public interface HorizontalPlacement {
    int align(int size, int space, LayoutDirection layoutDirection);
}
