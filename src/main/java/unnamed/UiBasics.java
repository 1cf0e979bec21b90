/*
 * flowRow opens a replace group, starts a layout node measured by FLOW_ROW, runs the content into
 * it, then closes node and group in reverse order. FLOW_ROW measures every child first, records
 * each position line by line, and places the children in a later placement pass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** same(a, b) compares rects; flowRow lays children out left to right, wrapping to new lines. */
public final class UiBasics {
    private UiBasics() {
    }

    public static boolean same(PixelRect a, PixelRect b) {
        // Two nulls count as equal, and a null never equals a non-null rect.
        return a == null ? b == null : a.equals(b);
    }

    static final MeasureRule FLOW_ROW = new MeasureRule() {
        @Override
        public MeasuredLayout measure(MeasureScope scope, List<Measurable> measurables, long constraints) {
            int maxWidth = Constraints.maxWidth(constraints);
            // Children may take any width up to the row's maximum width and any height up to its
            // maximum height, with zero minimums.
            long childConstraints = Constraints.of(0, maxWidth, 0, Constraints.maxHeight(constraints));
            List<Dimensions> placeables = new ArrayList<>();
            int[] xs = new int[measurables.size()];
            int[] ys = new int[measurables.size()];
            int x = 0;
            int y = 0;
            int lineHeight = 0;
            int width = 0;
            for (int i = 0; i < measurables.size(); i++) {
                Dimensions placeable = measurables.get(i).e(childConstraints);
                // The x > 0 test keeps a child wider than maxWidth alone on its line rather than
                // wrapping before it. With maxWidth 100 and widths 60 then 50, the second child
                // wraps to x 0 at y equal to the first child's height.
                if (x > 0 && x + placeable.width > maxWidth) {
                    x = 0;
                    y += lineHeight;
                    lineHeight = 0;
                }
                xs[i] = x;
                ys[i] = y;
                x += placeable.width;
                // Width tracks the widest line, not the sum of all children.
                width = Math.max(width, x);
                lineHeight = Math.max(lineHeight, placeable.height);
                placeables.add(placeable);
            }
            // Height is the top of the last line plus its tallest child; with no children both are
            // 0, and the result is clamped to the constraints.
            int height = y + lineHeight;
            // Positions live in arrays so the placement lambda, which runs later, places each
            // child where measurement put it.
            return scope.layout(Constraints.constrainWidth(constraints, width), Constraints.constrainHeight(constraints, height),
                    Collections.emptyMap(), new ActionFunction() {
                        @Override
                        public Object invoke(Object placementScope) {
                            for (int i = 0; i < placeables.size(); i++) {
                                placeables.get(i).place(xs[i], ys[i]);
                            }
                            return UnitValue.INSTANCE;
                        }
                    });
        }
    };

    /** FlowRow(modifier, arrangement, content, composer, changed, mask). */
    public static void flowRow(UiModifier modifier, Object arrangement, Object content, Composer composer, int changed, int mask) {
        composer.startReplaceGroup(1098475987);
        LayoutPrimitives.startNode(composer, FLOW_ROW, modifier);
        LayoutPrimitives.invokeContent(content, null, composer, 6);
        LayoutPrimitives.endNode(composer);
        composer.endReplaceGroup();
    }
}
