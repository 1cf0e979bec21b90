/*
 * Joins the subcomposition, node-measuring, intrinsic and density scopes into one, and re-declares
 * the density and direction queries it inherits. Its default methods only forward: the short
 * compiled names reach layout, intToDp, subcompose and roundToPx, so an implementation supplies
 * those and gets the aliases.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

/** The scope of a measure policy; the one-letter names are the compiled spellings. */
public interface MeasureScope extends SubcomposeMeasureScope, NodeMeasureScope, IntrinsicScope, ScreenDensity {
    @Override
    int roundToPx(float dp);

    @Override
    float spToPx(long sp);

    @Override
    LayoutDirection getLayoutDirection();

    /** layout(width, height, alignmentLines, placementBlock). */
    default PlacementResult G0(int width, int height, Map alignmentLines, ActionFunction placementBlock) {
        return layout(width, height, alignmentLines, placementBlock);
    }

    /** px to dp. */
    default float T0(int px) {
        return intToDp(px);
    }

    /** subcompose(content, slotId). */
    default List Y(Object content, Object slotId) {
        // Content that is a Function2 goes to subcompose unchanged, with slotId naming the slot.
        if (content instanceof Function2) {
            return subcompose((Function2<Object, Object, Object>) content, slotId);
        }
        final kotlin.jvm.functions.Function2 block = (kotlin.jvm.functions.Function2) content;
        return subcompose(new Function2<Object, Object, Object>() {
            @Override
            public Object invoke(Object composer, Object changed) {
                return block.invoke(composer, changed);
            }
        }, slotId);
    }

    /** dp to whole px. */
    default int l0(float dp) {
        return roundToPx(dp);
    }
}
