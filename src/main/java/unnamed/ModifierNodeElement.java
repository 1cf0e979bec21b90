package unnamed;

import java.util.List;

/**
 * A modifier element: {@link #f()} creates the node that does the work, {@link #g(ModifierNodeBase)} updates a
 * node made earlier by an equal-class element; equals/hashCode decide whether an update is needed.
 */
public abstract class ModifierNodeElement implements UiModifier {
    public abstract ModifierNodeBase f();

    public abstract void g(ModifierNodeBase node);

    @Override
    public final void collectElements(List<ModifierNodeElement> out) {
        out.add(this);
    }
}
