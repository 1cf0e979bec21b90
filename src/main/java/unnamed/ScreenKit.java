package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/**
 * The plain building blocks of the app's own screens (main screen, settings, tools): columns and
 * rows, text lines, buttons and on/off switches. Each opens and closes its own nodes and groups.
 */
public final class ScreenKit {
    /** Text defaults: font size, weight, spacing, alignment, line height, overflow, wrap, lines. */
    private static final int TEXT_DEFAULTS = 0x10 | 0x40 | 0x100 | 0x400 | 0x800 | 0x1000 | 0x2000 | 0x4000 | 0x8000 | 0x20000;

    private ScreenKit() {
    }

    public static ColorScheme colors(ComposerBase composer) {
        return (ColorScheme) composer.j(CompositionLocals.colors);
    }

    /** Starts a column; close it with {@link #end}. */
    public static void column(ComposerBase composer, UiModifier modifier) {
        LayoutPrimitives.startNode(composer, ColumnPolicies.columnPolicy(Arrangement.Top, WindowAlignments.START, composer, 0), modifier);
    }

    /** Starts a row of vertically centred children spaced 8 dp apart; close it with {@link #end}. */
    public static void row(ComposerBase composer, UiModifier modifier) {
        LayoutPrimitives.startNode(composer, RowPolicies.forArrangement(new SpacedArrangement(8.0f, true, null), WindowAlignments.CENTER_VERTICALLY, composer, 0), modifier);
    }

    public static void end(ComposerBase composer) {
        LayoutPrimitives.endNode(composer);
    }

    public static UiModifier fillWidth() {
        return SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f);
    }

    public static UiModifier weight(float weight) {
        return new WeightModifier(weight, true);
    }

    public static void gap(ComposerBase composer, float dp) {
        LayoutPrimitives.placeholder(composer, Modifiers.height(EmptyModifier.INSTANCE, dp));
    }

    /** One line of body text; color 0 takes the theme's text colour. */
    public static void text(String text, long color, ComposerBase composer) {
        text(text, null, color, 0L, null, composer);
    }

    public static void text(String text, UiModifier modifier, long color, long fontSize, FontWeight weight, ComposerBase composer) {
        int mask = TEXT_DEFAULTS;
        if (modifier == null) mask |= 2;
        if (color == 0L) mask |= 4;
        if (fontSize != 0L) mask &= ~0x10;
        if (weight != null) mask &= ~0x40;
        Texts.materialText(text == null ? "" : text, modifier, color, fontSize, weight, 0L, null, 0L, 0, true, 0, 0,
                null, composer, 0, 0, mask);
    }

    /** A section or screen title. */
    public static void title(String text, ComposerBase composer) {
        text(text, Modifiers.padding(EmptyModifier.INSTANCE, 0.0f, 8.0f, 0.0f, 4.0f), colors(composer).primary(),
                TextUnits.sp(18.0f), FontWeight.Medium, composer);
    }

    /** A rounded text button; onClick is a no-argument function. */
    public static void button(String text, Object onClick, boolean enabled, UiModifier modifier, ComposerBase composer) {
        UiKit.textButton(text, onClick, modifier, enabled, 0.0f, 0.0f, 0.0f, null, null, null, null, composer, 0,
                0x80 | (modifier == null ? 4 : 0));
    }

    /** An on/off switch: a 48x28 track with the thumb at its end when on; a tap calls onClick. */
    public static void toggle(boolean checked, Object onClick, boolean enabled, ComposerBase composer) {
        composer.a0(-1204561372);
        ColorScheme colors = colors(composer);
        long track = checked ? colors.accent() : colors.mutedText();
        UiModifier trackModifier = ModifierUtils.clickable(
                Modifiers.background(Modifiers.height(Modifiers.width(EmptyModifier.INSTANCE, 48.0f), 28.0f), track,
                        CircleShape.INSTANCE),
                null, null, enabled, new SemanticRole(1), onClick, 0);
        LayoutPrimitives.startNode(composer, BoxLayout.boxMeasurePolicy(checked ? BoxLayout.CENTER_END : BoxLayout.CENTER_START,
                false), Modifiers.alpha(trackModifier, enabled ? 1.0f : 0.4f));
        LayoutPrimitives.placeholder(composer, Modifiers.background(
                Modifiers.size(Modifiers.padding(EmptyModifier.INSTANCE, 4.0f, 4.0f, 4.0f, 4.0f), 20.0f),
                checked ? colors.onAccent() : colors.surface(), CircleShape.INSTANCE));
        LayoutPrimitives.endNode(composer);
        composer.p(false);
    }

    /** A full-width row: the label, then a switch calling onChange with the new value. */
    public static void switchRow(String label, final boolean checked, final Function1<Object, Object> onChange, boolean enabled, ComposerBase composer) {
        composer.a0(-1204561373);
        row(composer, Modifiers.padding(fillWidth(), 0.0f, 4.0f, 0.0f, 4.0f));
        text(label, weight(1.0f), 0L, 0L, null, composer);
        toggle(checked, new kotlin.jvm.functions.Function0<Object>() {
            @Override
            public Object invoke() {
                if (onChange != null) onChange.invoke(!checked);
                return UnitValue.INSTANCE;
            }
        }, enabled && onChange != null, composer);
        end(composer);
        composer.p(false);
    }

    /** The same row for a flip action that takes no argument. */
    public static void flipRow(String label, boolean checked, final Function0<Object> onFlip, boolean enabled, ComposerBase composer) {
        switchRow(label, checked, onFlip == null ? null : new Function1<Object, Object>() {
            @Override
            public Object invoke(Object value) {
                return onFlip.invoke();
            }
        }, enabled, composer);
    }
}
