package unnamed;

/** Properties of a dialog window (g5.a's second argument); none set means the platform defaults. */
public interface SlotRef {
}
