package unnamed;

import java.util.ArrayList;

/**
 * The place a child composition (popup, subcomposition) is made from: the locals seen there.
 * Child compositions recompose from their root when those locals change.
 */
public final class ParentContext {
    LocalMap locals;
    final ArrayList<CompositionHandle> children = new ArrayList<>();

    public ParentContext(LocalMap locals) {
        this.locals = locals;
    }

    void update(LocalMap locals) {
        if (locals == this.locals) return;
        this.locals = locals;
        for (CompositionHandle c : new ArrayList<>(children)) c.parentLocalsChanged();
    }
}
