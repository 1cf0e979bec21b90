package unnamed;

/** A mutable state created with an explicit equality policy (Alignments.stateEquality: equal values are no change). */
public final class PolicyState extends MutableValue {
    public final Object policy;

    public PolicyState(Object value, Object policy) {
        super(value);
        this.policy = policy;
    }
}
