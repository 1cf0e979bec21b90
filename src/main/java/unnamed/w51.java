package unnamed;

/** A flow collector (kotlinx FlowCollector) under its short name. */
public interface w51 extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
