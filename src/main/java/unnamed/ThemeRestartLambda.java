/*
 * Holds the palette, typography, content and changed flags from one call to
 * CellInfoUtils.updateColorScheme, so the composer can invoke this later and rerun that call with
 * the same inputs. The composer handed to invoke is cast to Composer, and the flags argument is
 * ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restart lambda of CellInfoUtils.updateColorScheme: repeats the call with its arguments. */
public final class ThemeRestartLambda implements Function2<Object, Object, Object> {
    private final ColorPalette palette;
    private final TypographySet typography;
    private final ComposableContent content;
    private final int changed;
    private final int kind;

    public ThemeRestartLambda(ColorPalette palette, TypographySet typography, ComposableContent content, int changed, int kind) {
        this.palette = palette;
        this.typography = typography;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The stored changed flags get bit 1 ORed in before going through
        // ComposeUtils.updateChangedFlags, so the rerun receives the original flags with that bit
        // set.
        CellInfoUtils.updateColorScheme(palette, typography, content, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
