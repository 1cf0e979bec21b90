/*
 * Declares what measure code can call: density, font scale, layout direction, a lookahead flag,
 * conversions between dp, sp and pixels, and two layout overloads that turn a size, alignment
 * lines and a placement block into a placement result.
 */
package unnamed;

import java.util.Map;

/** The receiver of measure code: density conversions, layout direction and {@code layout(...)}. */
public interface LayoutScope {
    float getDensity();

    float getFontScale();

    LayoutDirection getLayoutDirection();

    boolean isLookingAhead();

    int roundToPx(float dp);

    float dpToPx(float dp);

    float intToDp(int px);

    float floatToDp(float px);

    long dpToSp(float dp);

    float spToPx(long sp);

    float spToDp(long sp);

    long floatToSp(float px);

    long dpSizeToSize(long dpSize);

    long sizeToDpSize(long size);

    PlacementResult layout(int width, int height, Map alignmentLines, ActionFunction placementBlock);

    /**
     * Like the overload above, but it also takes a rulers block ahead of the placement block.
     */
    PlacementResult layout(int width, int height, Map alignmentLines, ActionFunction rulers, ActionFunction placementBlock);
}
