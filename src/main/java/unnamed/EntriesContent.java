package unnamed;

import java.util.List;

/**
 * A row builder of the cell table over entries: e(label, cell, composer, changed) draws one TableRow
 * whose cells the TriFunction cell (CellEntry, composer, changed) draws. Kind 0 serves the expanded table, 1
 * the compact one.
 */
public final class EntriesContent implements QuadFunction {
    public final long background;
    public final List entries;
    public final boolean fullWidth;
    public final float cellWidth;
    public final int kind;

    public EntriesContent(long background, List entries, boolean fullWidth, float cellWidth, int kind) {
        this.background = background;
        this.entries = entries;
        this.fullWidth = fullWidth;
        this.cellWidth = cellWidth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object label, Object cell, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        PlaybackController.TableRow(background, entries, fullWidth, cellWidth, (String) label, false,
                RuntimeHelpers.d0(-1380263414 + kind, cell, composer), composer, 0, 0);
        return UnitType.a;
    }
}
