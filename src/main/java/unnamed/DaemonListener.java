package unnamed;

/**
 * Declares nothing itself; implementers take their whole contract from ObjectFlow.
 */
public interface DaemonListener extends ObjectFlow {
}
