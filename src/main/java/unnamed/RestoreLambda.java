package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

/** The restore half of a list saver; kind 26 makes a pager state again from [page, page offset, page count]. */
public final class RestoreLambda implements Function1<Object, Object> {
    public final int kind;

    public RestoreLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        List list = (List) saved;
        final Object count = list.get(2);
        return new SupplierStateHolder((Integer) list.get(0), (Float) list.get(1), new ValueSupplier() {
            @Override
            public Object invoke() {
                return count;
            }
        });
    }
}
