/*
 * Joins two modifiers into one. Elements are collected outer first, then inner, so the output list
 * keeps chain order. Equality and hashing both depend on the pair in that order.
 */
package unnamed;

import java.util.List;

/** outer.then(inner). */
public final class CombinedModifier implements UiModifier {
    public final UiModifier outer;
    public final UiModifier inner;

    public CombinedModifier(UiModifier outer, UiModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public void collectElements(List<ModifierNodeElement> out) {
        outer.collectElements(out);
        inner.collectElements(out);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CombinedModifier && ((CombinedModifier) o).outer.equals(outer) && ((CombinedModifier) o).inner.equals(inner);
    }

    @Override
    public int hashCode() {
        // Weighting inner by 31 makes swapped pairs usually hash differently, consistent with
        // equals comparing by position.
        return outer.hashCode() + 31 * inner.hashCode();
    }
}
