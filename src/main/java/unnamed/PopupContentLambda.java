/*
 * Composes the popup surface. The color scheme comes from composition locals, and the given
 * modifier (or the empty one) gets a shadow and then a clip in the menu shape. An onPlaced
 * callback then stores the surface's size, and one column node wrapping the content is emitted.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The body of an anchored popup: a shadowed, rounded surface at the computed offset holding the
 * content; the popup's measured size is recorded in popupSize.
 */
public final class PopupContentLambda implements Function2<Object, Object, Object> {
    final boolean visible;
    final Object scope;
    final Object progress;
    final Object dismiss;
    final boolean animate;
    final Object translation;
    final UiModifier modifier;
    final PopupLayoutInfo layoutInfo;
    final float elevation;
    final PopupPlacement placement;
    final PopupAnchor anchor;
    final MutableValue dragOffset;
    final MutableValue anchorBounds;
    final Object alpha;
    final Object scale;
    /**
     * Overwritten with a new IntSizeValue each time the surface is placed with NodeCoordinates.
     */
    final MutableValue popupSize;
    final Object content;

    public PopupContentLambda(boolean visible, Object scope, Object progress, Object dismiss, boolean animate, Object translation,
            UiModifier modifier, PopupLayoutInfo layoutInfo, float elevation, PopupPlacement placement, PopupAnchor anchor,
            MutableValue dragOffset, MutableValue anchorBounds, Object alpha, Object scale, MutableValue popupSize, Object content) {
        this.visible = visible;
        this.scope = scope;
        this.progress = progress;
        this.dismiss = dismiss;
        this.animate = animate;
        this.translation = translation;
        this.modifier = modifier;
        this.layoutInfo = layoutInfo;
        this.elevation = elevation;
        this.placement = placement;
        this.anchor = anchor;
        this.dragOffset = dragOffset;
        this.anchorBounds = anchorBounds;
        this.alpha = alpha;
        this.scale = scale;
        this.popupSize = popupSize;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        ComposerBase composer = (ComposerBase) composerArg;
        ColorScheme scheme = (ColorScheme) composer.j(CompositionLocals.colors);
        // A null modifier falls back to EmptyModifier, so the chain below always has a base.
        UiModifier m = modifier != null ? modifier : EmptyModifier.INSTANCE;
        // The shadow and the clip use the same shape, so the shadow outline follows the clipped
        // corners.
        UiModifier surface = Modifiers.clip(Modifiers.shadow(m, scheme.j(), elevation, MenuShapes.DEFAULT), MenuShapes.DEFAULT);
        UiModifier sized = Modifiers.onPlaced(surface, new ActionFunction() {
            @Override
            public Object invoke(Object coordinates) {
                // Coordinates of any other type are ignored, and popupSize keeps its previous
                // value.
                if (coordinates instanceof NodeCoordinates) {
                    long size = ((NodeCoordinates) coordinates).getSize();
                    popupSize.setValue(new IntSizeValue(size));
                }
                return UnitValue.INSTANCE;
            }
        });
        // The content is composed between startNode and endNode so its nodes become this column's
        // children; the two calls must stay paired.
        LayoutPrimitives.startNode(composer, ColumnPolicies.columnPolicy(LayoutShortcuts.g, WindowAlignments.START, composer, 0), sized);
        LayoutPrimitives.invokeContent(content, null, composer, 0);
        LayoutPrimitives.endNode(composer);
        return UnitValue.INSTANCE;
    }
}
