/*
 * Packages the arguments of one LayoutHelpers.renderContent call so it can be run later with a
 * composer. invoke casts its first argument to ComposeContext, unboxes the second without using
 * it, and takes the flags from ComposeUtils.intKey. It passes everything on and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class ContentItem extends LambdaBase implements PairFunction {
    public final PageState pageState;
    public final UiModifier modifier;
    public final ContentStyle style;
    public final ContentArrangement arrangement;
    public final String label;
    public final ComposableBlock content;

    public ContentItem(PageState pageState, UiModifier uiModifier, ContentStyle contentStyle, ContentArrangement contentArrangement, String label, ComposableBlock composableBlock, int unused) {
        super(2);
        this.pageState = pageState;
        this.modifier = uiModifier;
        this.style = contentStyle;
        this.arrangement = contentArrangement;
        this.label = label;
        this.content = composableBlock;
    }

    @Override // unnamed.PairFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        ((Number) changedArg).intValue();
        int flags = ComposeUtils.intKey(196609);
        LayoutHelpers.renderContent(this.pageState, this.modifier, this.style, this.arrangement, this.label, this.content, composer, flags);
        return UnitValue.INSTANCE;
    }
}
