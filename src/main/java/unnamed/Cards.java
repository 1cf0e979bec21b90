package unnamed;

/** Elevated cards: a rounded, shadowed surface holding a column of content. */
public final class Cards {
    public static final RoundedCornerShape SHAPE = new RoundedCornerShape(12.0f);
    public static final float ELEVATION = 1.0f;

    /** A content block composed inside a card. */
    public interface Body {
        void compose();
    }

    private Cards() {
    }

    /** alpha(modifier, alpha): draws the content at an opacity. */
    public static UiModifier alpha(UiModifier modifier, float alpha) {
        return Modifiers.alpha(modifier, alpha);
    }

    /** card(modifier, colors, content, composer, changed, mask): mask bit 3 takes the default colours. */
    public static void card(UiModifier modifier, CardColorSet colors, Object content, ComposerBase composer, int changed, int mask) {
        composer.a0(-1352497316);
        CardColorSet set = (mask & 8) == 0 && colors != null ? colors : CardStyles.colors(0L, composer, 1);
        open(modifier, set.containerColor, composer);
        LayoutPrimitives.invokeContent(content, null, composer, 6);
        LayoutPrimitives.endNode(composer);
        composer.p(false);
    }

    /** The elevated card that BandSelectionComposables draws. */
    public static void elevated(UiModifier modifier, ComposerBase composer, Body body) {
        composer.a0(-1352497317);
        open(modifier, CardStyles.colors(0L, composer, 1).containerColor, composer);
        body.compose();
        LayoutPrimitives.endNode(composer);
        composer.p(false);
    }

    private static void open(UiModifier modifier, long containerColor, ComposerBase composer) {
        UiModifier m = modifier != null ? modifier : EmptyModifier.INSTANCE;
        UiModifier surface = Modifiers.clip(Modifiers.shadow(m, containerColor, ELEVATION, SHAPE), SHAPE);
        LayoutPrimitives.startNode(composer, ColumnPolicies.columnPolicy(LayoutShortcuts.g, WindowAlignments.START, composer, 0), surface);
    }
}
