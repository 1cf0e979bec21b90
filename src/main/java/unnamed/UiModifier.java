package unnamed;

import java.util.List;

/**
 * An immutable, ordered chain of modifier elements. {@code then}, {@code chain} and {@code c} all
 * append {@code other} inside this chain. Every modifier object of the layer is a {@link UiModifier}.
 */
public interface UiModifier {
    /** Adds this chain's elements (outermost first) to {@code out}. */
    void collectElements(List<ModifierNodeElement> out);

    default UiModifier then(UiModifier other) {
        if (other == null || other instanceof ModifierCompanion) {
            return (UiModifier) this;
        }
        if (this instanceof ModifierCompanion) {
            return (UiModifier) other;
        }
        return new CombinedModifier(this, other);
    }

    default UiModifier chain(UiModifier other) {
        return then(other);
    }

    default UiModifier c(UiModifier other) {
        return then(other);
    }
}
