package unnamed;

/** Which text handles show: none, the cursor handle, or the two selection handles. */
public enum HandleMode {
    None,
    Cursor,
    Selection
}
