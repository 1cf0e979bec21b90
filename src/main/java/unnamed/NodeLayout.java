/*
 * An immutable measure result. It holds a width, a height, alignment lines and an optional block
 * that places the children when placeChildren receives a scope.
 */
package unnamed;

import java.util.Map;

/** A measure result: size, alignment lines and the block that places the children. */
public final class NodeLayout implements PlacementResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final ActionFunction rulers;
    public final ActionFunction placementBlock;

    public NodeLayout(int width, int height, Map alignmentLines, ActionFunction rulers, ActionFunction placementBlock) {
        this.width = width;
        this.height = height;
        // A null map is replaced by LayoutAlignment.NONE, so getAlignmentLines never returns null.
        this.alignmentLines = alignmentLines != null ? alignmentLines : LayoutAlignment.NONE;
        this.rulers = rulers;
        this.placementBlock = placementBlock;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Map getAlignmentLines() {
        return alignmentLines;
    }

    @Override
    public void placeChildren(PlacementScope scope) {
        // With no placement block, placing does nothing. The rulers block is stored but is not
        // invoked here.
        if (placementBlock != null) {
            placementBlock.invoke(scope);
        }
    }
}
