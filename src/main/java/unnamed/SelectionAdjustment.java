package unnamed;

/** How a selection is widened while a handle is dragged; NONE moves it by character. */
public interface SelectionAdjustment {
    SelectionAdjustment NONE = new SelectionAdjustment() {
    };
}
