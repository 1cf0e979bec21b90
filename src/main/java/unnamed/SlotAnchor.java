package unnamed;

/** A position in a slot table; negative when counted from the end of the gap. */
public final class SlotAnchor {
    public int location;

    public SlotAnchor(int location) {
        this.location = location;
    }
}
