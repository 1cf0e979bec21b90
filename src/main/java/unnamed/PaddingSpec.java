package unnamed;

/** Padding values in dp; start and end follow the layout direction. */
public interface PaddingSpec {
    float start(LayoutDirection direction);

    float end(LayoutDirection direction);

    float top();

    float bottom();
}
