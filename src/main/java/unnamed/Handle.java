package unnamed;

/** A handle held in a state cell until it is disposed. */
public interface Handle extends Disposable {
}
