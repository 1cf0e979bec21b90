package unnamed;

/**
 * Wraps content so it reads holder.value at call time, never the value captured at creation.
 */
public final class ContentLambda implements TriFunction {
    public final ComposableContent content;
    public final ContentState holder;

    public ContentLambda(final ComposableContent content, final ContentState holder) {
        this.content = content;
        this.holder = holder;
    }

    @Override
    public final Object invoke(final Object scopeValue, final Object composerValue, final Object changedValue) {
        final ContentScope scope = (ContentScope)scopeValue;
        final Composer composer = (Composer)composerValue;
        final int intValue = ((Number)changedValue).intValue();
        scope.getClass();
        // Runs unless bit 4 is set and bit 0 is clear.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
            final ContentValue contentValue = this.holder.value;
            // Passing 0 gives content no hints about which inputs changed.
            final Integer changed = 0;
            this.content.invoke(contentValue, composer, changed);
        }
        else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
