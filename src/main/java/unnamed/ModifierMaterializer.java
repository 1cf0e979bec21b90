/*
 * Forwards materialize to Modifiers.materialize, which ignores the composer.
 */
package unnamed;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static UiModifier materialize(Object composer, UiModifier modifier) {
        return Modifiers.materialize(composer, modifier);
    }
}
