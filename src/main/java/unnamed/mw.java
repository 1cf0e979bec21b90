package unnamed;

/** A continuation (kotlin.coroutines.Continuation of Object). */
public interface mw extends kotlin.coroutines.Continuation<Object> {
}
