/*
 * A composable content lambda that renders content under modifier through
 * CellInfoParsingKt.renderProvidedContent and returns the unit value. The holder, colors and
 * setter it is given are kept in fields but not passed on.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The content under the provided scroll config and colours: the box that holds content. */
public final class ProvidedContentLambda implements Function2<Object, Object, Object> {
    private final UiModifier modifier;
    private final MutableValue holder;
    private final ComposableContent content;
    private final ThemeColors colors;
    private final Action setter;

    public ProvidedContentLambda(UiModifier modifier, MutableValue holder, ComposableContent content, ThemeColors colors,
            Action setter) {
        this.modifier = modifier;
        this.holder = holder;
        this.content = content;
        this.colors = colors;
        this.setter = setter;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // composer must be a UiComposer for the cast; 0 is passed as the changed flags instead of
        // the incoming value.
        CellInfoParsingKt.renderProvidedContent(modifier, content, (UiComposer) composer, 0);
        return UnitValue.INSTANCE;
    }
}
