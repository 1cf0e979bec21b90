package unnamed;

import kotlin.jvm.functions.Function1;

/** Formats one value of a joined list (kind 21: an AMBR in kbit/s, a dash when unknown). */
public final class SharedFormatter implements Function1<Object, Object> {
    public final int kind;

    public SharedFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return value == null ? "\u2013" : String.valueOf(value);
    }
}
