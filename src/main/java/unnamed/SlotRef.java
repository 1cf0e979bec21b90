package unnamed;

/** Properties of a dialog window (RuntimeHelpers.a's second argument); none set means the platform defaults. */
public interface SlotRef {
}
