/*
 * Reads the content lambda from a state object each time it runs and composes it with the given
 * composer.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Kind 1: the popup's body, composing the latest content held in the state cell. */
public final class PopupContent implements Function2<Object, Object, Object> {
    public final PopupHost host;
    public final Object currentContent;
    public final int kind;

    public PopupContent(PopupHost host, Object currentContent, int kind) {
        this.host = host;
        this.currentContent = currentContent;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The value is read at invoke time rather than captured, so content written to the state
        // later is what gets composed.
        Object content = ((ReadableState) currentContent).getValue();
        LayoutPrimitives.invokeContent(content, null, (ComposerBase) composer, 0);
        // Kind and host are not read here.
        return UnitValue.INSTANCE;
    }
}
