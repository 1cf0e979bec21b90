package unnamed;

/** A layout result: a measured text layout, or a measured node (the layout(...) result). */
public interface LayoutResult extends TextLayoutSnapshot {
}
