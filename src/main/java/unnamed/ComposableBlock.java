package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * A composable lambda (rememberComposableLambda): calls its block inside a restart group of its
 * own, so a state read in the block re-runs only the block. The block is replaced on every pass
 * that remembers this lambda, so a restart runs the latest captures.
 */
public class ComposableBlock implements ComposableContent {
    public final int key;
    public final boolean tracked;
    private Object block;

    public ComposableBlock(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    public final void update(Object block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((Function2) block).invoke(c, changed);
        RestartScope scope = c.endRestartGroup();
        if (scope != null) scope.updateScope(this);
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((Function3) block).invoke(p1, c, changed);
        RestartScope scope = c.endRestartGroup();
        if (scope != null) scope.updateScope(new Restart(this, 3, p1, null));
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((Function4) block).invoke(p1, p2, c, changed);
        RestartScope scope = c.endRestartGroup();
        if (scope != null) scope.updateScope(new Restart(this, 4, p1, p2));
        return result;
    }

    public final Object q(Object p1, Object p2, Object composer, Object changed) {
        return invoke(p1, p2, composer, changed);
    }

    /** Re-calls the lambda with the arguments of its last call. */
    static final class Restart implements Function2<Object, Object, Object> {
        final ComposableBlock owner;
        final int arity;
        final Object p1, p2;

        Restart(ComposableBlock owner, int arity, Object p1, Object p2) {
            this.owner = owner;
            this.arity = arity;
            this.p1 = p1;
            this.p2 = p2;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return arity == 3 ? owner.invoke(p1, composer, changed) : owner.invoke(p1, p2, composer, changed);
        }
    }
}
