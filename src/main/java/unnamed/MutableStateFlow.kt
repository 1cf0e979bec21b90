package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

/**
 * A kotlinx MutableStateFlow under the name Java files use (getValue, setValue, compareAndSet,
 * collect), so a Java class can make one: new MutableStateFlow(initial).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableStateFlow<T>(initial: T) :
    kotlinx.coroutines.flow.MutableStateFlow<T> by kotlinx.coroutines.flow.MutableStateFlow(initial)
