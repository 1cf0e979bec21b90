package unnamed;

/** How a pager page shows its label: the text style, and the padding (dp) around the page content. */
public final class ContentStyle {
    public final TextStyleSpec labelStyle;
    public final float padding;

    public ContentStyle(TextStyleSpec labelStyle, float padding) {
        this.labelStyle = labelStyle;
        this.padding = padding;
    }
}
