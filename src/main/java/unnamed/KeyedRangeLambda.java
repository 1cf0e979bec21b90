/*
 * Suspend lambda that turns a flag and a key-value pair into a KeyedRange. invoke copies its
 * arguments into a fresh instance bound to the given continuation. invokeSuspend then builds the
 * range directly.
 */
package unnamed;

public final class KeyedRangeLambda extends SuspendLambdaBase implements TriFunction {
    public boolean enabled;
    public KeyValuePair pair;

    public KeyedRangeLambda(final int arity, final Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(final Object enabledValue, final Object pairValue, final Object continuationValue) {
        // Each call gets its own instance, so the fields of this instance are never written by
        // invoke.
        final KeyedRangeLambda keyedRangeLambda = new KeyedRangeLambda(3, (Continuation)continuationValue);
        keyedRangeLambda.enabled = (Boolean)enabledValue;
        keyedRangeLambda.pair = (KeyValuePair)pairValue;
        return keyedRangeLambda.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final boolean enabled = this.enabled;
        final KeyValuePair pair = this.pair;
        // The result is checked only after both fields have been copied into locals.
        CellInfoParsingKt.throwIfFailure(result);
        return new KeyedRange(enabled, pair.key, pair.value);
    }
}
