package unnamed;

/**
 * Declares nothing itself; implementers take their whole contract from hb0.
 */
public interface DaemonListener extends ObjectFlow {
}
