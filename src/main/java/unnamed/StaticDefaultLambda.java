package unnamed;

import kotlin.jvm.functions.Function0;

/** Default factory of a static CompositionLocal; kind 2 is the reduce-motion flag, off by default. */
public final class StaticDefaultLambda implements Function0<Object> {
    public final int kind;

    public StaticDefaultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
