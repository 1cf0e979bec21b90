/*
 * Captures the arguments of one CellInfoParsingKt.renderTimeline call so the composer can rerun
 * it; invoke casts the composer to UiComposer and ignores its flags argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.List;

/** Restart lambda of CellInfoParsingKt.renderTimeline: repeats the call with its arguments. */
public final class TimelineRestarter implements Function2<Object, Object, Object> {
    private final List samples;
    private final long selectionStart;
    private final int changed;

    public TimelineRestarter(List samples, long selectionStart, int changed) {
        this.samples = samples;
        this.selectionStart = selectionStart;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Bit 1 is ORed into the stored changed flags before ComposeUtils.updateChangedFlags.
        CellInfoParsingKt.renderTimeline(samples, selectionStart, (UiComposer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
