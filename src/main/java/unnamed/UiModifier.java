package unnamed;

import java.util.List;

/**
 * An immutable, ordered chain of modifier elements. {@code then}, {@code chain} and {@code c} all
 * append {@code other} inside this chain. Every modifier object of the layer is a {@link g31}.
 */
public interface UiModifier {
    /** Adds this chain's elements (outermost first) to {@code out}. */
    void collectElements(List<k31> out);

    default g31 then(UiModifier other) {
        if (other == null || other instanceof ModifierCompanion) {
            return (g31) this;
        }
        if (this instanceof ModifierCompanion) {
            return (g31) other;
        }
        return new CombinedModifier(this, other);
    }

    default g31 chain(UiModifier other) {
        return then(other);
    }

    default g31 c(UiModifier other) {
        return then(other);
    }
}
