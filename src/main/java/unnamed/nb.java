package unnamed;

/** spacedBy under its compiled name. */
public final class nb extends SpacedArrangement {
    public nb(float space, boolean rtlMirror, Object alignment) {
        super(space, rtlMirror, alignment);
    }
}
