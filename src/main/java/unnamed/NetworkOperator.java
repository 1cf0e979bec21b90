package unnamed;

/** A network operator identity as shown for the serving network; PlmnId is the one kind. */
public interface NetworkOperator {
}
