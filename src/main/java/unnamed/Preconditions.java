package unnamed;

import java.util.NoSuchElementException;

/** CompositionLocalProvider (provideValue); precondition failures. */
public final class Preconditions {
    /** error(message): always throws IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** first() of an empty collection: always throws. */
    public static void failEmpty() {
        throw new NoSuchElementException("Collection is empty.");
    }

    public static void provideValue(LocalBinding value, Object content, ComposerBase composer, int changed) {
        Providers.provide((Composer) composer, new LocalBinding[]{value}, content, changed);
    }

    /** Modifier.semantics(block): the semantics properties block is called on the node's configuration. */
    public static UiModifier withHandler(UiModifier modifier, Action block) {
        return Modifiers.semantics(modifier, block);
    }
}
