package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;

/**
 * A composition: a root group over a root node, its content, and the scopes, observers and side
 * effects of its passes. The host builds one (a ParentContext links popups and subcompositions
 * to the locals of the place they are composed from); it is composed and recomposed on the main
 * thread, on frames of the Recomposer.
 */
public final class CompositionHandle {
    final Composer composer = new ComposeContext(this);
    final Composer.Group root = new Composer.Group(0, null);
    final Applier applier;
    final ParentContext parent;
    private LocalBinding[] rootValues = new LocalBinding[0];
    private LocalMap rootLocals;
    private Object content;
    private boolean rootInvalid;
    private boolean disposed;
    private final LinkedHashSet<RestartScope> invalid = new LinkedHashSet<>();
    private final ArrayList<RememberObserver> remembering = new ArrayList<>();
    private final ArrayList<RememberObserver> forgetting = new ArrayList<>();
    private final ArrayList<Object> sideEffects = new ArrayList<>();

    public CompositionHandle(ParentContext parent, Object rootNode, Applier applier) {
        this.parent = parent;
        this.applier = applier;
        root.isNode = true;
        root.node = rootNode;
        if (parent != null) parent.children.add(this);
        Recomposer.INSTANCE.add(this);
    }

    /** Values the host provides at the root (view, density, context, ...). */
    public void setRootLocals(LocalBinding... values) {
        rootValues = values;
        rootLocals = null;
        invalidateRoot();
    }

    LocalMap rootLocals() {
        if (rootLocals == null) {
            rootLocals = (parent != null ? parent.locals : LocalMap.EMPTY).plus(rootValues);
        }
        return rootLocals;
    }

    /** Sets the content (a composable Function2 of composer and flags) and composes it now. */
    public void setContent(Object content) {
        this.content = content;
        composeNow();
    }

    public void composeNow() {
        if (disposed || content == null) return;
        rootInvalid = false;
        synchronized (invalid) {
            invalid.clear();
        }
        composer.composeRoot(root, content);
        apply();
    }

    void invalidateRoot() {
        rootInvalid = true;
        Recomposer.INSTANCE.schedule();
    }

    void parentLocalsChanged() {
        rootLocals = null;
        invalidateRoot();
    }

    void invalidate(RestartScope scope) {
        synchronized (invalid) {
            invalid.add(scope);
        }
        Recomposer.INSTANCE.schedule();
    }

    void ran(RestartScope scope) {
        synchronized (invalid) {
            invalid.remove(scope);
        }
    }

    boolean hasInvalid() {
        synchronized (invalid) {
            return rootInvalid || !invalid.isEmpty();
        }
    }

    /** Re-runs the invalid scopes, outermost first; a scope inside one just re-run is done with it. */
    void recomposeInvalid() {
        if (disposed) return;
        if (rootInvalid) {
            composeNow();
            return;
        }
        ArrayList<RestartScope> todo;
        synchronized (invalid) {
            todo = new ArrayList<>(invalid);
            invalid.clear();
        }
        if (todo.isEmpty()) return;
        ArrayList<RestartScope> runnable = new ArrayList<>();
        for (RestartScope s : todo) {
            while (s != null && !s.released && s.restartBlock() == null) s = enclosing(s.group.parent);
            if (s != null && !s.released && !runnable.contains(s)) runnable.add(s);
        }
        Collections.sort(runnable, Comparator.comparingInt(s -> s.group.depth()));
        IdentityHashMap<Composer.Group, Boolean> done = new IdentityHashMap<>();
        for (RestartScope s : runnable) {
            boolean covered = false;
            for (Composer.Group g = s.group; g != null && !covered; g = g.parent) covered = done.containsKey(g);
            if (covered || s.released) continue;
            if (composer.recompose(s)) done.put(s.group, Boolean.TRUE);
        }
        apply();
    }

    private static RestartScope enclosing(Composer.Group g) {
        for (; g != null; g = g.parent) if (g.scope != null) return g.scope;
        return null;
    }

    void remember(RememberObserver observer) {
        remembering.add(observer);
    }

    void forget(RememberObserver observer) {
        if (!remembering.remove(observer)) forgetting.add(observer);
    }

    void sideEffect(Object effect) {
        sideEffects.add(effect);
    }

    private void apply() {
        for (int i = forgetting.size() - 1; i >= 0; i--) forgetting.get(i).onForgotten();
        forgetting.clear();
        ArrayList<RememberObserver> remembered = new ArrayList<>(remembering);
        remembering.clear();
        for (RememberObserver observer : remembered) observer.onRemembered();
        ArrayList<Object> effects = new ArrayList<>(sideEffects);
        sideEffects.clear();
        for (Object fn : effects) ((kotlin.jvm.functions.Function0) fn).invoke();
        if (applier != null) applier.onEndChanges();
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** Forgets every remembered value (cancelling effects) and drops the nodes. */
    public void dispose() {
        if (disposed) return;
        disposed = true;
        composer.disposeAll(root);
        apply();
        if (parent != null) parent.children.remove(this);
        Recomposer.INSTANCE.remove(this);
    }
}
