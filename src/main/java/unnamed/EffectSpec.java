package unnamed;

/** An animation spec that is turned into a vectorized one for a value type through its converter. */
public interface EffectSpec {
    VectorizedEffect vectorize(VectorConverter converter);
}
