/*
 * Computes top padding for content as the system-bar top inset, converted to dp through the
 * current density, plus spacing that depends on a boolean composition local for compact mode. Both
 * methods read the inset and the flag from the same composer.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class ContentPadding {
    public static final float BASE_COMPACT_SPACING = 16.0f;
    public static final float BASE_STANDARD_SPACING = 80.0f;
    public static final ColorToken compactLocal;

    static {
        compactLocal = new ColorToken(new ValueFactory(2), 1);
    }

    public static final float calculateTopPadding(float extraPadding, Composer composer) {
        WeakHashMap weakHashMap = InsetsHolder.viewCache;
        InsetsSource insets = CellInfoUtils.rememberViewHolder(composer).systemBars;
        float topInset = ((Density) composer.read(CompositionLocals.localDensity)).toDpValue(insets.currentInsets().top);

        // In compact mode extraPadding is not added, so a 24 dp inset gives 23 + 24 = 47.
        if (((Boolean) composer.read(compactLocal)).booleanValue()) {
            composer.startGroup(-1575971100);
            composer.endGroup(false);
            return 23.0F + topInset;
        }
        composer.startGroup(-1575969990);
        // In non-compact mode, a 24 dp inset and extraPadding 8 give 24 + 80 + 8 = 112.
        float f = getBasePadding(composer) + extraPadding;
        composer.endGroup(false);
        return f;
    }

    public static final float getBasePadding(Composer composer) {
        WeakHashMap weakHashMap = InsetsHolder.viewCache;
        InsetsSource windowInsets = CellInfoUtils.rememberViewHolder(composer).systemBars;
        float topInset = ((Density) composer.read(CompositionLocals.localDensity)).toDpValue(windowInsets.currentInsets().top);

        return topInset + (((Boolean) composer.read(compactLocal)).booleanValue() ? BASE_COMPACT_SPACING : BASE_STANDARD_SPACING);
    }
}
