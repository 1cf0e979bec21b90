/*
 * Runs the passes a CompositionHandle drives: a full pass from the root, or a restart of one scope
 * that rebuilds the frame stack down to that scope's group. Each frame tracks the open group, a
 * cursor into its slots, whether it is inserting, the nearest restart scope, the locals in force
 * and the nearest node group. Slots are matched in call order. When a group closes, slots past its
 * cursor are discarded and its node children are re-synced with the applier. The static current
 * pair is saved when a pass begins and restored when it finishes, so passes can nest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The composer: keeps groups of remembered slots in a tree that survives between passes, matched by
 * key and position. Each member has the spellings its callers use (obfuscated, readable, androidx).
 * The group calls of the callers are not always paired by kind, so every start opens one group,
 * every end closes the top one, and any group may carry a restart scope.
 * Bodies always run (S/shouldExecute is true): an invalid scope re-runs its whole subtree.
 */
public class Composer extends ComposerBase {
    /**
     * Keys of the groups opened for nodes, defaults blocks and local providers; matching is by key
     * alone, so a caller group with the same key at the same position would match one of them.
     */
    static final int NODE_KEY = 125, DEFAULTS_KEY = -127, PROVIDER_KEY = 201;

    /** The composer composing on the main thread just now; state reads record into its scope. */
    static volatile Composer current;
    static volatile Thread currentThread;

    static final class Group {
        final int key;
        final Group parent;
        /**
         * The parent's hash rotated left by 3, XOR the key, so the same key under different
         * parents usually differs. Example: parent hash 1 and key 2 give 8 ^ 2 = 10. A root's hash
         * is its key.
         */
        final long keyHash;
        /**
         * Remembered values and child groups mixed in call order.
         */
        final ArrayList<Object> slots = new ArrayList<>();
        /**
         * RememberObservers stored in this group's slots; each is forgotten when its slot is
         * replaced or discarded.
         */
        ArrayList<RememberObserver> observers;
        boolean isNode;
        Object node;
        /**
         * The child node list last sent to the applier, kept so an unchanged list is not sent
         * again.
         */
        List<Object> children;
        RestartScope scope;
        LocalMap provided;

        Group(int key, Group parent) {
            this.key = key;
            this.parent = parent;
            this.keyHash = parent == null ? key : (Long.rotateLeft(parent.keyHash, 3) ^ key);
        }

        int depth() {
            int d = 0;
            // Counts ancestors, so a root has depth 0.
            for (Group g = parent; g != null; g = g.parent) d++;
            return d;
        }
    }

    static final class Frame {
        Group group;
        /**
         * Index of the next slot to match in group.slots.
         */
        int cursor;
        /**
         * True when the group is new this pass, so nothing is matched and each slot read yields
         * EMPTY.
         */
        boolean inserting;
        RestartScope scope;
        LocalMap locals;
        /**
         * The nearest enclosing node group, whose node setNodeValue and initNode act on.
         */
        Group nodeGroup;
    }

    final CompositionHandle composition;
    private final ArrayList<Frame> stack = new ArrayList<>();
    private Frame top;

    Composer(CompositionHandle composition) {
        this.composition = composition;
    }

    // ---- passes (driven by CompositionHandle) ----

    final void composeRoot(Group root, Object content) {
        begin();
        // The root inserts only when it has no slots yet, that is, on the first pass.
        push(root, root.slots.isEmpty(), null, composition.rootLocals(), root);
        sync();
        try {
            ((Function2) content).invoke(this, 0);
            // Closes any groups the content left open, then closes the root, which discards its
            // trailing slots and reconciles it if it is a node.
            exitTo(1);
            exit();
        } finally {
            // Restores the outer composer even when the content throws.
            finish();
        }
    }

    /** Re-runs one restart scope in place; false when its group is no longer in the tree. */
    final boolean recompose(RestartScope scope) {
        Group target = scope.group;
        Object block = scope.restartBlock();
        if (block == null) return false;
        ArrayList<Group> path = new ArrayList<>();
        for (Group g = target.parent; g != null; g = g.parent) path.add(0, g);
        // The path must start at the composition's root; otherwise the group has already been cut
        // out of the tree.
        if (path.isEmpty() || path.get(0) != composition.root) return false;
        begin();
        try {
            RestartScope sc = null;
            LocalMap locals = composition.rootLocals();
            Group nodeGroup = null;
            for (int i = 0; i < path.size(); i++) {
                Group g = path.get(i);
                Group child = i + 1 < path.size() ? path.get(i + 1) : target;
                // Identity search; a child no longer in its parent's slots means the target is
                // gone.
                int at = indexOf(g.slots, child);
                if (at < 0) return false;
                // Rebuilds what enter would have inherited on the way down: the nearest scope,
                // provided locals and node group.
                if (g.scope != null) sc = g.scope;
                if (g.provided != null) locals = g.provided;
                if (g.isNode) nodeGroup = g;
                Frame f = push(g, false, sc, locals, nodeGroup);
                // The cursor stops at the child, so the block's first group start matches the
                // target at that index.
                f.cursor = at;
            }
            sync();
            ((Function2) block).invoke(this, 1);
            // Ancestor frames are never exited here, so their slots after the target stay as they
            // are; only the nearest node ancestor's children are re-synced.
            reconcile(nodeGroup);
            return true;
        } finally {
            finish();
        }
    }

    /** The composer composing when this pass began (a popup composed from a parent's pass). */
    private Composer outer;
    private Thread outerThread;

    private void begin() {
        outer = current;
        outerThread = currentThread;
        stack.clear();
        top = null;
        current = this;
        currentThread = Thread.currentThread();
    }

    private void finish() {
        stack.clear();
        top = null;
        current = outer;
        currentThread = outerThread;
        outer = null;
        outerThread = null;
    }

    private static int indexOf(ArrayList<Object> list, Object o) {
        for (int i = 0; i < list.size(); i++) if (list.get(i) == o) return i;
        return -1;
    }

    private Frame push(Group g, boolean inserting, RestartScope scope, LocalMap locals, Group nodeGroup) {
        Frame f = new Frame();
        f.group = g;
        f.inserting = inserting;
        f.scope = scope;
        f.locals = locals;
        f.nodeGroup = nodeGroup;
        stack.add(f);
        top = f;
        return f;
    }

    private void sync() {
        boolean ins = top != null && top.inserting;
        // Copies the top frame's inserting flag and key hash into the inherited fields callers
        // read; it must run after every push and pop.
        S = ins;
        inserting = ins;
        long h = top != null ? top.group.keyHash : 0L;
        T = h;
        compoundKeyHash = h;
        compositeKeyHash = h;
    }

    final RestartScope currentScope() {
        return top != null ? top.scope : null;
    }

    // ---- groups ----

    private Group enter(int key) {
        Frame f = top;
        ArrayList<Object> s = f.group.slots;
        Group g = null;
        if (!f.inserting) {
            // Looks forward from the cursor for a group with this key and moves a later match to
            // the cursor. Example: slots [A(1), B(2)] with cursor 0 and enter(2) become [B, A],
            // and A is discarded at exit unless it is matched later.
            for (int i = f.cursor; i < s.size(); i++) {
                Object o = s.get(i);
                if (o instanceof Group && ((Group) o).key == key) {
                    g = (Group) o;
                    if (i != f.cursor) {
                        s.remove(i);
                        s.add(f.cursor, g);
                    }
                    break;
                }
            }
        }
        boolean ins = g == null;
        // No match, or an inserting parent, gives a fresh group inserted at the cursor.
        if (ins) {
            g = new Group(key, f.group);
            s.add(f.cursor, g);
        }
        f.cursor++;
        // The child inherits the parent's scope and locals unless it carries its own.
        push(g, ins, g.scope != null ? g.scope : f.scope, g.provided != null ? g.provided : f.locals, f.nodeGroup);
        sync();
        return g;
    }

    private void enterRestart(int key) {
        Group g = enter(key);
        // One scope per group, kept across passes; composition.ran records that it ran in this
        // pass.
        if (g.scope == null) g.scope = new RestartScope(g, composition);
        top.scope = g.scope;
        composition.ran(g.scope);
    }

    private Group exit() {
        if (stack.isEmpty()) return null;
        Frame f = stack.remove(stack.size() - 1);
        top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        Group g = f.group;
        ArrayList<Object> s = g.slots;
        // Slots past the cursor were not reached this pass, so they are discarded last to first.
        for (int i = s.size() - 1; i >= f.cursor; i--) discard(g, s.remove(i));
        if (g.isNode) reconcile(g);
        sync();
        return g;
    }

    /** Closes groups left open by an early return, down to the given depth. */
    private void exitTo(int depth) {
        while (stack.size() > depth) exit();
    }

    private Group endAny() {
        // Never pops the root frame; an extra end returns null instead.
        return stack.size() > 1 ? exit() : null;
    }

    final void disposeAll(Group root) {
        for (int i = root.slots.size() - 1; i >= 0; i--) discard(root, root.slots.remove(i));
        reconcile(root);
    }

    private void discard(Group owner, Object v) {
        if (v instanceof Group) {
            Group g = (Group) v;
            // Children are discarded before the slot list is cleared, nested groups depth first,
            // and observers are forgotten in reverse order of registration.
            for (int i = g.slots.size() - 1; i >= 0; i--) discard(g, g.slots.get(i));
            g.slots.clear();
            if (g.observers != null) {
                for (int i = g.observers.size() - 1; i >= 0; i--) composition.forget(g.observers.get(i));
                g.observers = null;
            }
            if (g.scope != null) g.scope.release();
        } else if (owner.observers != null && v instanceof RememberObserver) {
            for (int i = 0; i < owner.observers.size(); i++) {
                if (owner.observers.get(i) == v) {
                    owner.observers.remove(i);
                    composition.forget((RememberObserver) v);
                    break;
                }
            }
        }
    }

    // ---- slots ----

    public Object P() {
        Frame f = top;
        ArrayList<Object> s = f.group.slots;
        // Returns the stored value at the cursor and advances. If the group is inserting, the
        // cursor is past the end, or a group sits there, an EMPTY placeholder is inserted instead
        // so that the next write lands in it.
        if (!f.inserting && f.cursor < s.size()) {
            Object v = s.get(f.cursor);
            if (!(v instanceof Group)) {
                f.cursor++;
                return v;
            }
        }
        s.add(f.cursor++, EmptySlotValue.EMPTY);
        return EmptySlotValue.EMPTY;
    }

    private void writeSlot(Object v) {
        // Overwrites the slot just read, so a slot read must come first.
        top.group.slots.set(top.cursor - 1, v);
    }

    public void j0(Object value) {
        Group g = top.group;
        Object old = g.slots.get(top.cursor - 1);
        writeSlot(value);
        // Writing the same object again changes nothing; replacing an observer forgets the old one
        // and remembers the new one.
        if (old == value) return;
        if (old instanceof RememberObserver) discard(g, old);
        if (value instanceof RememberObserver) {
            if (g.observers == null) g.observers = new ArrayList<>();
            g.observers.add((RememberObserver) value);
            composition.remember((RememberObserver) value);
        }
    }

    @Override
    public boolean f(Object value) {
        Object old = P();
        // Compares with equals, and an EMPTY slot always counts as changed. Example: with 3
        // stored, f(3) gives false, and f(4) stores 4 and gives true.
        if (old != EmptySlotValue.EMPTY && Objects.equals(old, value)) return false;
        writeSlot(value);
        return true;
    }

    @Override
    public boolean h(Object value) {
        Object old = P();
        // Compares by identity, so an equal but distinct object counts as changed.
        if (old == value) return false;
        writeSlot(value);
        return true;
    }

    public boolean g(boolean value) {
        // The value is boxed, so the comparison uses Boolean.equals.
        return f(value);
    }

    public boolean d(int value) {
        return f(value);
    }

    public boolean e(long value) {
        return f(value);
    }

    public boolean c(float value) {
        return f(value);
    }

    // ---- execution ----

    @Override
    public boolean S(int forced, boolean paramsChanged) {
        return true;
    }

    @Override
    public void V() {
        // Moving the cursor to the end keeps the remaining slots from being discarded when the
        // group exits.
        top.cursor = top.group.slots.size();
    }

    @Override
    public void b0(int key) {
        enterRestart(key);
    }

    @Override
    public RestartScope t() {
        Group g = endAny();
        if (g == null) return null;
        // Any group closed here gets a scope, so the caller can always attach a restart block
        // unless only the root was open.
        if (g.scope == null) g.scope = new RestartScope(g, composition);
        return g.scope;
    }

    @Override
    public void a0(int key) {
        enter(key);
    }

    /** Ends the top group; true marks the end of a node group. */
    @Override
    public void p(boolean node) {
        endAny();
    }

    public void X() {
        enter(DEFAULTS_KEY);
    }

    public boolean B() {
        return true;
    }

    public void q() {
        endAny();
    }

    // ---- nodes ----

    @Override
    public void d0() {
        enter(NODE_KEY).isNode = true;
    }

    /** Creates the node of the current node group with factory (a Function0). */
    @Override
    public void k(Object factory) {
        Group g = top.group;
        // The factory runs on each call and its node replaces the group's node; this group becomes
        // the target for node updates.
        g.node = ((Function0) factory).invoke();
        top.nodeGroup = g;
    }

    @Override
    public void m0() {
        // Reuses the node already stored on the current group.
        top.nodeGroup = top.group;
    }

    /** Updater.set: stores value in a slot and, when it differs, runs setter(node, value). */
    public final void setNodeValue(Object setter, Object value) {
        boolean ins = top.inserting;
        Object old = P();
        // The setter runs on insert, on the first fill, or when the value differs by equals.
        // Example: an old value "a" and a new value "a" outside insertion run nothing.
        if (ins || old == EmptySlotValue.EMPTY || !Objects.equals(old, value)) {
            writeSlot(value);
            Object node = currentNode();
            if (node != null) ((Function2) setter).invoke(node, value);
        }
    }

    /** Updater.init: runs block(node) once, when the node is new. */
    public final void initNode(Object block) {
        Object node = currentNode();
        // Runs only while inserting, so once per new node group.
        if (top.inserting && node != null) ((Function1) block).invoke(node);
    }

    final Object currentNode() {
        Group g = top.nodeGroup;
        return g != null ? g.node : null;
    }

    /**
     * Gathers the nodes of node groups nested directly or through plain groups, without looking
     * inside node groups; a node group with no node is skipped.
     */
    private static void collect(Group g, ArrayList<Object> out) {
        for (Object o : g.slots) {
            if (o instanceof Group) {
                Group c = (Group) o;
                if (c.isNode) {
                    if (c.node != null) out.add(c.node);
                } else {
                    collect(c, out);
                }
            }
        }
    }

    private void reconcile(Group g) {
        if (g == null || g.node == null) return;
        ArrayList<Object> list = new ArrayList<>();
        collect(g, list);
        List<Object> old = g.children;
        boolean same = old != null && old.size() == list.size();
        // Compares lists element by element by identity; an unchanged list causes no applier call.
        for (int i = 0; same && i < list.size(); i++) same = old.get(i) == list.get(i);
        if (same) return;
        g.children = list;
        composition.applier.setChildren(g.node, list);
    }

    // ---- locals ----

    @Override
    public Object j(CompositionLocalKey local) {
        return top.locals.get(local);
    }

    @Override
    public LocalsLookup l() {
        return top.locals;
    }

    /** Opens a provider group whose content sees values over the current locals. */
    public final void startProviders(LocalBinding[] values) {
        LocalMap outer = top.locals;
        Group g = enter(PROVIDER_KEY);
        // Stored on the group so that a restart inside it finds the same locals; it is rebuilt on
        // every pass through this call.
        g.provided = outer.plus(values);
        top.locals = g.provided;
    }

    public final void endProviders() {
        endAny();
    }

    final void sideEffect(Object effect) {
        composition.sideEffect(effect);
    }

    // ---- readable and androidx spellings ----

    public boolean shouldExecute(int forced, boolean paramsChanged) {
        return S(forced, paramsChanged);
    }

    public boolean shouldSkip(int forced, boolean paramsChanged) {
        return S(forced, paramsChanged);
    }

    public void skipToGroupEnd() {
        V();
    }

    public void endSkip() {
        V();
    }

    public void skipRest() {
        V();
    }

    public Object rememberedValue() {
        return P();
    }

    public Object nextSlot() {
        return P();
    }

    public void updateRememberedValue(Object value) {
        j0(value);
    }

    public void updateSlot(Object value) {
        j0(value);
    }

    public boolean changed(Object value) {
        return f(value);
    }

    public boolean changed(boolean value) {
        return f(value);
    }

    public boolean changed(int value) {
        return f(value);
    }

    public boolean changed(long value) {
        return f(value);
    }

    public boolean changed(float value) {
        return f(value);
    }

    public boolean changedObject(Object value) {
        return f(value);
    }

    public boolean changedInstance(Object value) {
        return h(value);
    }

    public boolean changedBoolean(boolean value) {
        return f(value);
    }

    public boolean changedInt(int value) {
        return f(value);
    }

    public boolean changedLong(long value) {
        return f(value);
    }

    public boolean changedFloat(float value) {
        return f(value);
    }

    public Object consume(CompositionLocalKey local) {
        return j(local);
    }

    public Object read(CompositionLocalKey local) {
        return j(local);
    }

    public void startRestartGroup(int key) {
        b0(key);
    }

    public RestartScope endRestartGroup() {
        return t();
    }

    /** A group that may also be closed by endRestartGroup (SecureWindow), so it is restartable. */
    public void startGroup(int key) {
        // Opened as a restart group so that either end spelling can close it.
        b0(key);
    }

    public void endGroup(boolean node) {
        p(node);
    }

    public void end(boolean node) {
        p(node);
    }

    public void startReplaceGroup(int key) {
        a0(key);
    }

    public void endReplaceGroup() {
        p(false);
    }

    public void beginGroup(int key) {
        a0(key);
    }

    public void closeGroup(boolean node) {
        p(node);
    }

    public void startDefaults() {
        X();
    }

    public boolean defaultsInvalid() {
        return B();
    }

    public void endDefaults() {
        q();
    }

    public void startReusableNode() {
        d0();
    }

    public void startNode() {
        d0();
    }

    public void createNode(Object factory) {
        k(factory);
    }

    public void useNode() {
        m0();
    }

    public void endNode() {
        p(true);
    }

    public void endNode(boolean node) {
        // The argument is ignored and the group is always ended as a node.
        p(true);
    }

    public boolean isInserting() {
        return inserting;
    }

    public boolean insertingNow() {
        return inserting;
    }

    public LocalMap currentLocalMap() {
        return top.locals;
    }

    public Flow2 currentLocals() {
        return top.locals;
    }

    public LocalMap localsForNode() {
        return top.locals;
    }
}
