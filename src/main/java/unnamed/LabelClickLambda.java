/*
 * Builds the lazy-list content for a label list: each label gets an item that draws it as
 * clickable text and, on tap, stores that label's index in the state's selected value; then one
 * item is added for the optional extra content.
 */
package unnamed;

/**
 * Fills a label list (kind 5): one clickable line per label of the state, which selects it when
 * tapped, spaced spacingPx apart; then the extra content.
 */
public final class LabelClickLambda implements Callback1 {
    private final LabelState state;
    private final int spacingPx;
    private final ComposableContent content;
    public final int kind;

    public LabelClickLambda(LabelState state, int spacingPx, ComposableContent content, int kind) {
        this.state = state;
        this.spacingPx = spacingPx;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scopeArg) {
        ListScope scope = (ListScope) scopeArg;
        for (int i = 0; i < state.labels.size(); i++) {
            // A copy of the loop index, so each click lambda keeps its own label's position.
            final int index = i;
            scope.item(null, null, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (s, composerArg, changed) -> {
                ComposerBase composer = (ComposerBase) composerArg;
                // Pixels per dp at the current density, at least 1, so the division below never
                // divides by zero.
                int pxPerDp = Math.max(1, ((DensityInfo) composer.j(Locals.density)).roundToPx(1.0F));
                UiModifier line = Modifiers.padding(Clickables.clickable(EmptyModifier.INSTANCE, true, null,
                        (kotlin.jvm.functions.Function0<Object>) () -> {
                            state.selected.setValue(index);
                            return UnitValue.INSTANCE;
                        }), 0f, 0f, 0f, (float) spacingPx / pxPerDp);
                Texts.text(String.valueOf(state.labels.get(index)), line, 0L, 0L, null, 0L, null, null, true, 0f, 0f,
                        0f, null, composer, 0, 0, 0xF8);
                return UnitValue.INSTANCE;
            });
        }
        // When content is null, no extra item is added.
        if (content != null) {
            scope.item(null, null, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (s, composer, changed) -> {
                content.invoke(composer, 0);
                return UnitValue.INSTANCE;
            });
        }
        return UnitValue.INSTANCE;
    }
}
