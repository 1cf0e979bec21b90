/*
 * Stores the arguments of one call and, whenever invoke runs, repeats that call with the composer
 * it is given.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of CellInfoParsingKt.renderWithProviders (kind 4) and renderProvidedContent
 * (kind 3): repeats the call with its arguments.
 */
public final class ModifierContentRestarter implements Function2<Object, Object, Object> {
    private final UiModifier modifier;
    private final ComposableContent content;
    private final int changed;
    private final int kind;

    public ModifierContentRestarter(UiModifier modifier, ComposableContent content, int changed, int kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The incoming flags are ignored. The captured changed value, with bit 0 set, is what
        // updateChangedFlags turns into the flags passed on.
        int updatedFlags = ComposeUtils.updateChangedFlags(changed | 1);
        // Any kind other than 4, not just 3, takes the renderProvidedContent branch.
        if (kind == 4) {
            CellInfoParsingKt.renderWithProviders(modifier, content, (UiComposer) composer, updatedFlags);
        } else {
            CellInfoParsingKt.renderProvidedContent(modifier, content, (UiComposer) composer, updatedFlags);
        }
        return UnitValue.INSTANCE;
    }
}
