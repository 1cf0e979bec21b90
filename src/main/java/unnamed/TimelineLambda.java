/*
 * Row content that scans the sample list for the newest sample at or after windowStart and, when
 * one exists, emits two text lines with its downlink and uplink, both in the typography's a()
 * style read from CompositionLocals.typography.
 */
package unnamed;

import java.util.List;

/**
 * The row under the throughput chart (kind 1): the latest sample of the window that starts at
 * windowStart, as "Download x Mbps" and "Upload y Mbps".
 */
public final class TimelineLambda implements TriFunction {
    private final List samples;
    private final long windowStart;
    public final int kind;

    public TimelineLambda(List samples, long windowStart, int kind) {
        this.samples = samples;
        this.windowStart = windowStart;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rowScope, Object composerArg, Object changed) {
        ComposerBase composer = (ComposerBase) composerArg;
        ThroughputSample latest = null;
        for (Object o : samples) {
            ThroughputSample sample = (ThroughputSample) o;
            // Using >= on timestamps lets a later sample with an equal timestamp replace the
            // earlier one, so ties go to the last in list order; samples before windowStart are
            // skipped.
            if (sample.timestamp >= windowStart && (latest == null || sample.timestamp >= latest.timestamp)) {
                latest = sample;
            }
        }
        // With no sample in the window nothing is emitted and the row stays empty.
        if (latest != null) {
            TextStyleSpec style = ((TypographyReader) composer.j(CompositionLocals.typography)).a();
            // %.1f rounds to one decimal, so a downlink of 12.345 shows as Download 12.3 Mbps;
            // String.format uses the default locale, so the decimal separator may be a comma.
            UiShortcuts.h(String.format("Download %.1f Mbps", latest.downlink), ModifierExt.padding(EmptyModifier.INSTANCE, 8.0F, 0.0F, 2),
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070);
            UiShortcuts.h(String.format("Upload %.1f Mbps", latest.uplink), ModifierExt.padding(EmptyModifier.INSTANCE, 8.0F, 0.0F, 2),
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070);
        }
        return UnitValue.INSTANCE;
    }
}
