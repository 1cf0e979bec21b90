/*
 * Singleton empty modifier: collectElements adds nothing, so it contributes no elements to any
 * chain it heads.
 */
package unnamed;

import java.util.List;

/** The empty modifier: no elements; then(other) is other. */
public final class ModifierCompanion implements BaseModifier {
    public static final ModifierCompanion a = new ModifierCompanion();

    private ModifierCompanion() {
    }

    @Override
    public void collectElements(List<ModifierNodeElement> out) {
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
