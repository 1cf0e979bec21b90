/*
 * Adapts a coroutine Flow of objects so that its collect can be called or overridden under the
 * name e. The two default methods forward to each other, so every implementer must override one of
 * them or collection recurses without end. of returns an ObjectFlow unchanged and wraps any other
 * Flow.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/** A flow whose collect is named {@code e}; implementers override either {@code e} or {@code collect}. */
public interface ObjectFlow extends kotlinx.coroutines.flow.Flow<Object> {
    @SuppressWarnings("unchecked")
    default Object e(Object collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return collect((FlowCollector<? super Object>) collector, continuation);
    }

    @Override
    default Object collect(FlowCollector<? super Object> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return e(collector, continuation);
    }

    @SuppressWarnings("unchecked")
    static ObjectFlow of(kotlinx.coroutines.flow.Flow<?> flow) {
        if (flow instanceof ObjectFlow) {
            return (ObjectFlow) flow;
        }
        return new ObjectFlow() {
            @Override
            public Object collect(FlowCollector<? super Object> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
                // The cast only widens the element type; elements reach the collector untouched.
                return ((kotlinx.coroutines.flow.Flow<Object>) flow).collect(collector, continuation);
            }
        };
    }
}
