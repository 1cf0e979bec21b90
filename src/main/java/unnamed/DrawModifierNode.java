package unnamed;

/** A modifier node that draws; it calls {@link NodeDrawScope#drawContent()} where the wrapped content goes. */
public interface DrawModifierNode {
    void draw(NodeDrawScope scope);
}
