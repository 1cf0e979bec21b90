package unnamed;

/** A shared stream of events that can be collected. */
public interface EventChannel extends ObjectFlow {
}
