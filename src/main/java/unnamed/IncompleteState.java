package unnamed;

/** A state that is not finished yet (see {@link Active}). */
public interface IncompleteState {
}
