package unnamed;

/** A text field's layout result with the coordinates of its inner text and its decoration box. */
public final class TextLayoutProxy {
    public final LayoutResult result;
    public NodeCoordinates innerCoordinates;
    public NodeCoordinates decorationCoordinates;

    public TextLayoutProxy(LayoutResult result) {
        this.result = result;
    }
}
