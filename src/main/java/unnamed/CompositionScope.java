package unnamed;

/** A coroutine scope remembered by a composable (rememberCoroutineScope). */
public interface CompositionScope extends TaskScope {
}
