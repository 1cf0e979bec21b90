package unnamed;

/** Two float sources read together, e.g. a current value and its bound. */
public final class FloatPair {
    public interface Source {
        float value();
    }

    public final Source first;
    public final Source second;

    public FloatPair(Source first, Source second) {
        this.first = first;
        this.second = second;
    }
}
