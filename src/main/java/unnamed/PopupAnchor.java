package unnamed;

/** Where a popup sits against its anchor (start/end resolve with the layout direction). */
public enum PopupAnchor {
    BelowStart,
    BelowEnd,
    AboveStart,
    AboveEnd,
    Start,
    End
}
