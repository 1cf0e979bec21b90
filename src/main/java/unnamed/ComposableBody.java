/*
 * Two-argument composable lambda that takes a Composer and an int flags value, and holds
 * callbacks, style and content for either of two bodies. The constructor used fixes kind: the
 * first sets 0, which provides composition locals around the content inside a composer group, and
 * the second sets 1, which has the style draw the content. Both branches return the shared
 * UnitValue instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableBody extends ArityLambda implements Function2<Object, Object, Object> {

    public final int kind;
    public final StyleSpec style;
    public final Callbacks callbacks;
    public final ContentRenderer content;

    public ComposableBody(Callbacks callbacks, StyleSpec style, ContentRenderer content) {
        super(2);
        kind = 0;
        this.callbacks = callbacks;
        this.style = style;
        this.content = content;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ContentRenderer content = this.content;
        Callbacks callbacks = this.callbacks;
        StyleSpec style = this.style;
        switch (kind) {
            case 0:
                Composer composer = (Composer) a;
                int intValue = ((Number) b).intValue();
                // Bit 0 of the flags, and whether bits 0–1 equal 2, are passed to shouldExecute.
                // When it reports no work, skipRest is called and no group is emitted.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // beginGroup here must stay paired with the closeGroup(false) below, or the
                    // composer's group nesting breaks.
                    composer.beginGroup(866651995);
                    CompositionLocals.provide(callbacks, style.value, content, composer, 0);
                    composer.closeGroup(false);
                } else {
                    composer.skipRest();
                }
                return unit;
            default:
                Composer composer2 = (Composer) a;
                ((Number) b).intValue();
                // The draw call receives adjustFlags(1), not the incoming flags value.
                style.draw(callbacks, content, composer2, ComposeUtils.adjustFlags(1));
                return unit;
        }
    }

    /**
     * Sets kind to 1 whatever argument is given, so invoke always takes the draw branch for
     * instances built here.
     */
    public ComposableBody(StyleSpec style, Callbacks callbacks, ContentRenderer content, int kind) {
        super(2);
        this.kind = 1;
        this.style = style;
        this.callbacks = callbacks;
        this.content = content;
    }
}
