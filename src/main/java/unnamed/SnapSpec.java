/*
 * An animation spec with zero duration; every SnapSpec equals every other and hashes to 1.
 */
package unnamed;

/** Jumps to the target at once. */
public final class SnapSpec implements AnimationSpec {
    @Override
    public int durationMillis() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SnapSpec;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
