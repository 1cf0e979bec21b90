package unnamed;

import java.util.List;

/**
 * A modifier element: {@link #f()} creates the node that does the work, {@link #g(f31)} updates a
 * node made earlier by an equal-class element; equals/hashCode decide whether an update is needed.
 */
public abstract class k31 implements UiModifier {
    public abstract f31 f();

    public abstract void g(f31 node);

    @Override
    public final void collectElements(List<k31> out) {
        out.add(this);
    }
}
