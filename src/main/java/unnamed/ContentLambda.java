/*
 * Adapts composable content to the runtime's callback shapes, using one class for several forms
 * picked by the kind field that the three public constructors set. The three-argument invoke takes
 * scope, composer and changed flags and runs content against the holder's current value. The
 * two-argument invoke either runs content directly (kind 5) or forwards the captured arguments to
 * the owner's render. Each path returns the shared unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A multi-kind content lambda, told apart by kind:
 * kind 0 wraps content so it reads holder.value at call time, never the value captured at creation;
 * kind 1 captures the arguments for ContentRenderer.render so the call can run later as a two-argument
 * function;
 * kind 5 runs content as a two-argument composable (composer, changed).
 */
public final class ContentLambda implements TriFunction, Function2<Object, Object, Object> {
    public final int kind;
    public final ComposableContent content;
    public final ContentState holder;

    public final ContentRenderer owner;
    public final Object key;
    public final Boolean enabled;
    public final Object modifier;
    public final Object state;
    public final Object route;
    public final int flags;

    public ContentLambda(final ComposableContent content, final ContentState holder) {
        this(0, content, holder, null, null, null, null, null, null, 0);
    }

    public ContentLambda(final ComposableContent content, final int kind) {
        this(kind, content, null, null, null, null, null, null, null, 0);
    }

    public ContentLambda(ContentRenderer owner, Object key, Boolean enabled, Object modifier, Object state, Object route, int flags) {
        this(1, null, null, owner, key, enabled, modifier, state, route, flags);
    }

    /**
     * Every public constructor goes through here; fields that a given kind does not use are left
     * null or zero.
     */
    private ContentLambda(int kind, ComposableContent content, ContentState holder, ContentRenderer owner, Object key,
            Boolean enabled, Object modifier, Object state, Object route, int flags) {
        this.kind = kind;
        this.content = content;
        this.holder = holder;
        this.owner = owner;
        this.key = key;
        this.enabled = enabled;
        this.modifier = modifier;
        this.state = state;
        this.route = route;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object scopeValue, final Object composerValue, final Object changedValue) {
        final ContentScope scope = (ContentScope)scopeValue;
        final Composer composer = (Composer)composerValue;
        final int intValue = ((Number)changedValue).intValue();
        scope.getClass();
        // shouldExecute gets bit 0 of changed and whether the bits under mask 0x11 differ from
        // 0x10. For changed = 0x10 that second argument is false; for 0 or 0x11 it is true. When
        // shouldExecute returns false, the group is skipped through skipToGroupEnd instead.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
            final ContentValue contentValue = this.holder.value;
            // Content always receives changed 0, so no change information flows from this caller
            // into it.
            final Integer changed = 0;
            this.content.invoke(contentValue, composer, changed);
        }
        else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        if (this.kind == 5) {
            final Composer composer = (Composer) a;
            final int changed = ((Number) b).intValue();
            // This is the same test as the three-argument form, but on mask 0x3. Only a changed
            // value whose low two bits are 0b10, for example 2, makes the second argument false.
            if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                this.content.invoke(composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return UnitValue.INSTANCE;
        }
        // Every kind other than 5 reaches this path, which depends on owner being set; only the
        // seven-argument constructor sets it.
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        // The stored flags pass through adjustFlags, and bit 0 is forced on before they become
        // render's changed argument.
        int changed = ComposeUtils.adjustFlags(this.flags) | 1;
        this.owner.render(this.key, this.enabled, this.modifier, this.state, this.route, composer, changed);
        return UnitValue.INSTANCE;
    }
}
