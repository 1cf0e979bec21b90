package unnamed;

/** An animation spec working on ValueVectors. */
public interface VectorizedEffect {
}
