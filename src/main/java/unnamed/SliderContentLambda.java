/*
 * Draws a slider body under the given composer: an optional label, then a box node forming the
 * track with a nested box node for the filled part. The filled part's width is state.fraction() of
 * the track.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The slider's body: its label and a track of stepDp height whose filled part shows the value's
 * fraction of [min, max].
 */
public final class SliderContentLambda implements Function2<Object, Object, Object> {
    private final UiModifier modifier;
    private final float stepDp;
    private final SliderColors colors;
    private final PaddingSpec padding;
    private final TextValue label;
    private final SliderState state;
    private final TaskScope scope;

    public SliderContentLambda(UiModifier modifier, float stepDp, SliderColors colors, PaddingSpec padding,
            TextValue label, SliderState state, TaskScope scope) {
        this.modifier = modifier;
        this.stepDp = stepDp;
        this.colors = colors;
        this.padding = padding;
        this.label = label;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        ComposerBase composer = (ComposerBase) composerArg;
        // No text is emitted without a label; when there is one, it uses the theme's typography
        // from CompositionLocals.
        if (label != null) {
            UiShortcuts.h(label.text.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypographyReader) composer.j(CompositionLocals.typography)).a(), composer, 0, 0, 131070);
        }
        // Both nodes use the same box policy.
        BoxMeasurePolicy box = BoxPolicies.forAlignment(Alignments.boxAlignment, false);
        // The caller's modifier applies only to the outer track, which fills the available width
        // at stepDp height in trackColor.
        UiModifier track = Modifiers.background(Modifiers.height(Modifiers.fillMaxWidth(modifier, 1.0F), stepDp),
                colors.trackColor, null);
        LayoutPrimitives.startNode(composer, box, track);
        // This starts from EmptyModifier, so the caller's modifier is not applied twice; a
        // fraction of 0.25 fills a quarter of the track in thumbColor.
        UiModifier filled = Modifiers.background(Modifiers.height(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE,
                state.fraction()), stepDp), colors.thumbColor, null);
        LayoutPrimitives.startNode(composer, box, filled);
        // The inner node is closed first so the filled part stays nested inside the track, and
        // then the track is closed.
        LayoutPrimitives.endNode(composer);
        LayoutPrimitives.endNode(composer);
        return UnitValue.INSTANCE;
    }
}
