/*
 * Draws one signal-strength row: a fixed-width label, a bar canvas colored by quality level, and a
 * value text, with a combined accessibility description set on the row. thresholdsFor supplies
 * per-metric bounds and four cutoffs. From these, SignalThresholds yields the level index into
 * signalColors and the level names, and the fill fraction. Fill and color animate with a 450 ms
 * tween, or snap when reduceMotionLocal reads true. The function follows the composer's
 * restart-group protocol, so the runtime can skip it or call it again with the same arguments.
 */
package unnamed;

import dev.qcom.bandmenu.staging.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SignalComposables {
    /**
     * Read as a Boolean; true switches both the fill and color animations to snaps.
     */
    public static final ColorToken reduceMotionLocal;
    /**
     * Five colors indexed by the same level number as levelNames, whose order runs from excellent
     * to bad.
     */
    public static final List signalColors;

    static {
        StaticDefaultLambda defaultLambda = new StaticDefaultLambda(2);
        ColorToken colorToken = new ColorToken(defaultLambda, 0);
        reduceMotionLocal = colorToken;
        ColorValue[] array = {new ColorValue(BandComposables.longToHighBits(4280196688L)), new ColorValue(BandComposables.longToHighBits(4286362434L)), new ColorValue(BandComposables.longToHighBits(4293570591L)), new ColorValue(BandComposables.longToHighBits(4293951014L)), new ColorValue(BandComposables.longToHighBits(4292887866L))};
        signalColors = CommonUtils.listOf(array);
    }

    /**
     * changedFlags carries the caller's per-argument change bits, and defaultFlags marks defaulted
     * parameters. When bit value 4 is set in defaultFlags, labelWidth becomes 64.
     */
    public static final void renderSignalMeter(final Metric metric, final UiModifier modifier, float labelWidth, float valueWidth, float barHeight, final Composer composer, final int changedFlags, final int defaultFlags) {
        metric.getClass();
        final String label = metric.label;
        final String text = metric.text;
        composer.startRestartGroup(1594169482);
        // dirty starts from changedFlags with metric's state in the low bits: 4 if it changed, 2
        // if not. labelWidth's slot is 0x180 when defaulted. Otherwise it is 256 or 128 from
        // changedFloat, unless the caller already filled that slot.
        int dirty = (composer.changedObject(metric) ? 4 : 2) | changedFlags;
        final int labelWidthDefault = defaultFlags & 4;
        if (labelWidthDefault != 0) {
            dirty |= 0x180;
        }
        else if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedFloat(labelWidth) ? 256 : 128;
        }
        // 0x6c00 is OR-ed in for the later parameter slots regardless of their values.
        // shouldExecute then receives bit 0 and whether the bits under 0x2493 differ from 9362
        // (0x2492).
        final int flags = dirty | 0x6c00;
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            labelWidth = labelWidthDefault != 0 ? 64.0F : labelWidth;
            final SignalThresholds thresholds = thresholdsFor(metric.kind, metric.rat);
            final Double value = metric.value;
            Number level;
            // A missing reading leaves level null and fraction 0. A null level gives
            // ColorValue.UNSPECIFIED as the target color.
            if (value != null) {
                level = thresholds.level(value.doubleValue());
            }
            else {
                level = null;
            }
            final boolean reduceMotion = (Boolean) composer.consume(SignalComposables.reduceMotionLocal);
            float fraction;
            if (value != null) {
                fraction = thresholds.fraction(value.doubleValue());
            }
            else {
                fraction = 0.0F;
            }
            long color;
            if (level != null) {
                color = ((ColorValue) SignalComposables.signalColors.get(level.intValue())).value;
            }
            else {
                color = ColorValue.UNSPECIFIED;
            }
            final StateSource fillState = FloatAnimations.animateFloat(fraction, reduceMotion ? new SnapSpec() : AnimationUtils.tween(450, null, 6), "signalFill", composer, 3072, 20);
            final StateSource colorState = ColorAnimations.animateColor(color, reduceMotion ? new SnapSpec() : AnimationUtils.tween(450, null, 6), "signalColor", composer, 384, 8);
            // Both animation calls run on every pass, but with reduce motion their results are
            // ignored in favor of the raw fraction and color.
            final float fill = reduceMotion ? fraction : ((Number) fillState.getValue()).floatValue();
            if (!reduceMotion) {
                color = ((ColorValue) colorState.getValue()).value;
            }
            final ColorToken colorsLocal = ColorLocals.LOCAL_COLORS;
            // The track and tick colors are the theme's primary color at 8% and 22% alpha.
            final long trackColor = ColorValue.withAlpha(((AppColors) composer.consume(colorsLocal)).primary(), 0.08F);
            final long tickColor = ColorValue.withAlpha(((AppColors) composer.consume(colorsLocal)).primary(), 0.22F);
            String valueText;
            // metric.text wins when present. Otherwise the reading is rounded half-up to one
            // decimal and joined with the unit, so -97.25 becomes -97.3. With no reading at all,
            // an em dash is shown.
            if (text == null) {
                if (value != null) {
                    final String plainString = BigDecimal.valueOf(value.doubleValue()).setScale(1, RoundingMode.HALF_UP).toPlainString();
                    plainString.getClass();
                    valueText = StringConcat.concat(plainString, " ", metric.unit);
                }
                else {
                    valueText = null;
                }
                if (valueText == null) {
                    valueText = "\u2014";
                }
            }
            else {
                valueText = text;
            }
            final List levelNames = CommonUtils.listOf(new String[] { SampleRepositoryKt.stringResource(R.string.display_signal_excellent, composer), SampleRepositoryKt.stringResource(R.string.display_signal_good, composer), SampleRepositoryKt.stringResource(R.string.display_signal_fair, composer), SampleRepositoryKt.stringResource(R.string.display_signal_poor, composer), SampleRepositoryKt.stringResource(R.string.display_signal_bad, composer) });
            String description;
            // With neither a reading nor text, the description is the formatted unavailable
            // string. Otherwise it is the label, the value text and, when a level exists, a comma
            // and that level's name. Each branch opens its own replace group.
            if (value == null && text == null) {
                composer.startReplaceGroup(-1306409525);
                description = SampleRepositoryKt.formattedStringResource(R.string.display_signal_unavailable, new Object[] { label }, composer);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-1306406989);
                composer.endGroup(false);
                description = label + " " + valueText + (level != null ? ", " + levelNames.get(level.intValue()) : "");
            }
            final UiModifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            final boolean descriptionChanged = composer.changedObject(description);
            // The remembered semantics lambda is rebuilt only when the description changed or the
            // slot still holds EMPTY.
            Object semanticsBlock = composer.rememberedValue();
            final EmptySlot empty = ComposerDefaults.EMPTY;
            if (descriptionChanged || semanticsBlock == empty) {
                semanticsBlock = new LabelSemanticsLambda(description, 1);
                composer.updateRememberedValue(semanticsBlock);
            }
            final ActionFunction semantics = (ActionFunction) semanticsBlock;
            final AtomicInteger semanticsIds = SemanticsIds.COUNTER;
            final UiModifier semanticsModifier = rowModifier.then(new SemanticsModifierElement(semantics));
            final VerticalBias centerBias = WindowHelper.CENTER_BIAS;
            final RowPolicy rowPolicy = RowPolicies.forArrangement(new SpacedArrangement(10.0F, true, new Easing(1)), centerBias, composer, 54);
            final int keyHash = Long.hashCode(composer.compoundKeyHash);
            final LocalMap localMap = composer.currentLocalMap();
            final UiModifier materialized = CoroutineBuilderKt.materialize(composer, semanticsModifier);
            UiNodeHolder.COMPANION.getClass();
            final NodeFactory factory = UiNodeOps.CONSTRUCTOR;
            // Inlined row node: it is created while inserting and reused otherwise, and then
            // receives its measure policy, locals, key hash and modifier. endGroup(true) after the
            // value text closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(UiNodeOps.SET_MEASURE_POLICY, composer, rowPolicy);
            NodeUpdater.set(UiNodeOps.SET_LOCALS, composer, localMap);
            final Integer keyHashValue = keyHash;
            NodeUpdater.set(UiNodeOps.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.runBlock(UiNodeOps.AFTER_KEY_HASH, composer);
            NodeUpdater.set(UiNodeOps.SET_MODIFIER, composer, materialized);
            final String labelText = metric.label;
            final BaseModifier baseModifier = BaseModifier.INSTANCE;
            final UiModifier labelModifier = SizeModifiers.width(baseModifier, labelWidth);
            final ColorToken typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            final TextStyleValue labelStyle = ((AppTypography) composer.consume(typographyLocal)).labelStyle();
            SampleRepositoryKt.text(labelText, labelModifier, ((AppColors) composer.consume(colorsLocal)).mutedText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131064);
            final UiModifier barModifier = SizeModifiers.height(new WeightModifier(1.0F, true), 10.0F);
            // Non-short-circuit | makes every changed* call run on each pass. The draw lambda is
            // rebuilt when any of the six inputs differs.
            final boolean drawInputsChanged = composer.changedLong(trackColor) | composer.changedInstance(thresholds) | composer.changedLong(tickColor) | composer.changedObject(value) | composer.changedFloat(fill) | composer.changedLong(color);
            Object drawBlock = composer.rememberedValue();
            if (drawInputsChanged || drawBlock == empty) {
                drawBlock = new SignalBarDrawLambda(trackColor, thresholds, value, fill, color, tickColor);
                composer.updateRememberedValue(drawBlock);
            }
            AnimationUtils.canvas(barModifier, (ActionFunction) drawBlock, composer, 0);
            final UiModifier valueModifier = SizeModifiers.width(baseModifier, 92.0F);
            final TextStyleValue valueStyle = ((AppTypography) composer.consume(typographyLocal)).labelStyle();
            final FontWeightValue valueWeight = FontWeightValue.STRONG;
            long valueColor;
            // The value text is muted when there is nothing to show and primary-colored otherwise.
            if (value == null && text == null) {
                composer.startReplaceGroup(-1930223683);
                valueColor = ((AppColors) composer.consume(colorsLocal)).mutedText();
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-1930221518);
                valueColor = ((AppColors) composer.consume(colorsLocal)).primary();
                composer.endGroup(false);
            }
            SampleRepositoryKt.text(valueText, valueModifier, valueColor, 0L, valueWeight, 0L, new TextAlignValue(6), 0L, 0, false, 0, 0, valueStyle, composer, 1572864, 0, 129976);
            composer.endGroup(true);
            // After a run, barHeight and valueWidth hold the fixed 10 and 92 the body used, and
            // labelWidth holds its resolved value. The restart lambda passes these values on.
            barHeight = 10.0F;
            valueWidth = 92.0F;
        }
        else {
            composer.skipToGroupEnd();
        }
        // The scope is null when no restart is needed; otherwise it gets a lambda that calls this
        // function again with these arguments and flags.
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SignalMeterRestartLambda(metric, modifier, labelWidth, valueWidth, barHeight, changedFlags, defaultFlags);
        }
    }

    /**
     * Whole numbers print through a long cast with no decimals, and others print with one decimal
     * in US format. For example, 7.0 gives 7 and 2.5 gives 2.5.
     */
    public static final String formatValue(final double value) {
        String valueOf;
        if (value % 1.0 == 0.0) {
            valueOf = String.valueOf((long)value);
        }
        else {
            valueOf = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[] { Double.valueOf(value) }, 1));
        }
        return valueOf;
    }

    /**
     * Each metric gets a lower and an upper bound and four cutoffs ordered from best to worst.
     * RSSI uses a narrower range for GSM. The trailing flag is true only for TX_POWER.
     */
    public static final SignalThresholds thresholdsFor(final SignalMetric signalMetric, final RadioType radioType) {
        switch (signalMetric) {
            case RSRP:
                return new SignalThresholds(-140.0, -60.0, CommonUtils.listOf(new Double[] { -85.0, -95.0, -105.0, -115.0 }), false);
            case RSRQ:
                return new SignalThresholds(-25.0, -3.0, CommonUtils.listOf(new Double[] { -6.0, -10.0, -15.0, -20.0 }), false);
            case SINR:
                return new SignalThresholds(-10.0, 35.0, CommonUtils.listOf(new Double[] { 22.0, 15.0, 10.0, 3.0 }), false);
            case RSSI:
                if (radioType == RadioType.GSM) {
                    return new SignalThresholds(-110.0, -48.0, CommonUtils.listOf(new Double[] { -70.0, -80.0, -90.0, -100.0 }), false);
                }
                return new SignalThresholds(-110.0, -40.0, CommonUtils.listOf(new Double[] { -65.0, -75.0, -85.0, -95.0 }), false);
            case RSCP:
                return new SignalThresholds(-120.0, -40.0, CommonUtils.listOf(new Double[] { -75.0, -85.0, -95.0, -105.0 }), false);
            case ECIO:
                return new SignalThresholds(-24.0, 0.0, CommonUtils.listOf(new Double[] { -6.0, -10.0, -14.0, -18.0 }), false);
            case TX_POWER:
                // higher values are worse for this metric
                return new SignalThresholds(-27.0, 26.0, CommonUtils.listOf(new Double[] { 0.0, 10.0, 17.0, 23.0 }), true);
            default:
                // Any other metric goes to throwUnsupported; the null return is reached only if
                // that call returns.
                Easing.throwUnsupported();
                return null;
        }
    }
}
