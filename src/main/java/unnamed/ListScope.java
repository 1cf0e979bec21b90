package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The receiver of a list's content block (LazyListScope): item and items record the entries, which
 * the list then composes in order, each in a group keyed by its key (or index).
 */
public final class ListScope {
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Function3> contents = new ArrayList<>();

    /** One entry; content is (scope, composer, changed). */
    public void item(Object key, Object contentType, Object content) {
        keys.add(key);
        contents.add((Function3) content);
    }

    /** count entries; key maps an index to a key (or is null); itemContent is (scope, index, composer, changed). */
    public void items(int count, Object key, Object contentType, Object itemContent) {
        for (int i = 0; i < count; i++) {
            final Integer index = i;
            keys.add(key == null ? null : ((Function1) key).invoke(index));
            contents.add((scope, composer, changed) -> ((Function4) itemContent).invoke(scope, index, composer, changed));
        }
    }

    public int size() {
        return contents.size();
    }

    /** Composes entry i. */
    void render(int i, Composer composer) {
        Object key = keys.get(i);
        composer.startReplaceGroup(key == null ? i : key.hashCode());
        contents.get(i).invoke(this, composer, Integer.valueOf(0));
        composer.endReplaceGroup();
    }
}
