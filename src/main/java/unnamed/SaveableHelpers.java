package unnamed;

/**
 * rememberSaveable: the value of factory, remembered at this position and recreated when inputs
 * change. Nothing is written to saved-instance state.
 */
public final class SaveableHelpers {
    public static Object rememberSaved(Object[] inputs, Object factory, ComposerBase composer) {
        Composer c = (Composer) composer;
        boolean invalid = false;
        for (Object input : inputs) invalid |= c.changed(input);
        Object v = c.P();
        if (invalid || v == EmptySlotValue.EMPTY) {
            v = ((kotlin.jvm.functions.Function0) factory).invoke();
            c.j0(v);
        }
        return v;
    }
}
