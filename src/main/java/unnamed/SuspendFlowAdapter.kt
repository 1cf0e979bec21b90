package unnamed

/** Suspends on [Waiter.await] for the given waiter; the flag is ignored. */
val awaitIgnoringFlag: suspend (Waiter, Boolean) -> Any? = { waiter, _ ->
    Waiter.await(waiter)
}
