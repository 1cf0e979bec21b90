/*
 * Holds every argument of one CellInfoParsingKt.renderBandSelector call so that the call can be
 * made again later. The constructor stores the arguments, and invoke, given a composer, repeats
 * the call with those same stored values. The second invoke argument is never read.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restart lambda of CellInfoParsingKt.renderBandSelector: repeats the call with its arguments. */
public final class BandSelectorRestarter implements Function2<Object, Object, Object> {
    private final ListState listState;
    private final UiModifier modifier;
    private final PaddingSpec padding;
    private final Alignment alignment;
    private final int value;
    private final HorizontalPlacement horizontal;
    private final FlingConfig fling;
    private final boolean enabled;
    private final StateSource stateSource;
    private final Marker marker;
    private final ScrollHolder scrollHolder;
    private final ComposableContent content;
    private final int changed;
    private final int defaults;

    /**
     * changed and defaults are bit flags; they are stored as passed and forwarded unchanged, apart
     * from the bit set in invoke.
     */
    public BandSelectorRestarter(ListState listState, UiModifier modifier, PaddingSpec padding, Alignment alignment, int value,
            HorizontalPlacement horizontal, FlingConfig fling, boolean enabled, StateSource stateSource, Marker marker,
            ScrollHolder scrollHolder, ComposableContent content, int changed, int defaults) {
        this.listState = listState;
        this.modifier = modifier;
        this.padding = padding;
        this.alignment = alignment;
        this.value = value;
        this.horizontal = horizontal;
        this.fling = fling;
        this.enabled = enabled;
        this.stateSource = stateSource;
        this.marker = marker;
        this.scrollHolder = scrollHolder;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The low bit of the stored changed flags is set before they pass through
        // ComposeUtils.updateChangedFlags. The arguments go in renderBandSelector's own order, not
        // the order of the fields, so a new parameter must be placed by position in both lists.
        CellInfoParsingKt.renderBandSelector(value, ComposeUtils.updateChangedFlags(changed | 1), defaults, alignment, horizontal,
                content, (UiComposer) composer, modifier, stateSource, scrollHolder, padding, listState, marker, fling, enabled);
        return UnitValue.INSTANCE;
    }
}
