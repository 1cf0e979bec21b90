package unnamed;

/**
 * Root of the composer types (ComposerBase, Composer, UiComposer, ComposeContext are one runtime
 * object, a ComposeContext built by CompositionHandle). Holds the fields that callers read directly;
 * Composer keeps them in step with the group being composed.
 */
public abstract class ComposerBase {
    /** True while the current group is new in this pass (nodes are created, not reused). */
    public boolean S;
    public boolean inserting;
    /** Hash of the keys from the root to the current group. */
    public long T;
    public long compoundKeyHash;
    public long compositeKeyHash;

    public abstract boolean S(int forced, boolean paramsChanged);

    public abstract void V();

    public abstract void b0(int key);

    public abstract RestartScope t();

    public abstract void a0(int key);

    public abstract void p(boolean node);

    public abstract void d0();

    public abstract void k(Object factory);

    public abstract void m0();

    public abstract LocalsLookup l();

    public abstract boolean f(Object value);

    public abstract boolean h(Object value);

    public abstract Object j(CompositionLocalKey local);
}
