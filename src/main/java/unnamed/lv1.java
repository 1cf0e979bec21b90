package unnamed;

/** How a selection is widened while a handle is dragged; NONE moves it by character. */
public interface lv1 {
    lv1 NONE = new lv1() {
    };
}
