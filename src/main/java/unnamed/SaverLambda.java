package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

/** The save half of a list saver; kind 22 saves a pager state as [page, page offset, page count]. */
public final class SaverLambda implements Function1<Object, Object> {
    public final int kind;

    public SaverLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        StateHolder state = (StateHolder) value;
        return Arrays.asList(state.k(), state.l(), state.getPageCount());
    }
}
