package unnamed;

/** A composable lambda of (composer, changed) passed as a slot; implemented by nt. */
public interface SlotFunction extends ne0 {
}
