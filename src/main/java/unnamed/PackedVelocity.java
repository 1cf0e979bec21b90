package unnamed;

/** A velocity as the scroll delegates return it (see {@link Velocity}). */
public final class PackedVelocity extends Velocity {
    public PackedVelocity(long packed) {
        super(packed);
    }
}
