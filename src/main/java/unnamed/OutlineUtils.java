package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A draw style (fill FillStyle.INSTANCE or a stroke StrokeStyleBase) as text spans read it; also hosts areEqual and
 * collectWith, the box composable a restart lambda re-runs.
 */
public abstract class OutlineUtils extends ShapeStyle {
    public static boolean areEqual(Object a, Object b) {
        return PaintStyle.areEqual(a, b);
    }

    /** Box(modifier) { content }: one layout node holding the content. */
    public static void collectWith(UiModifier modifier, Function2<Object, Object, Object> content, ComposerBase composer, int flags, int changed) {
        composer.a0(-1991240104);
        LayoutPrimitives.startNode(composer, BoxLayout.boxMeasurePolicy(BoxLayout.TOP_START, false), modifier);
        if (content != null) {
            content.invoke(composer, flags & 0xE);
        }
        LayoutPrimitives.endNode(composer);
        composer.p(false);
    }
}
