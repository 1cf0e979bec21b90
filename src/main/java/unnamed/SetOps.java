/*
 * Builds new insertion-ordered sets without changing the inputs. plus copies a set and adds
 * elements, and setOf collects an array; any duplicate keeps its first position.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SetOps {
    public static final Set plus(Set set, Iterable elements) {
        LinkedHashSet result = new LinkedHashSet(set);
        for (Object o : elements) {
            result.add(o);
        }
        return result;
    }

    public static final Set setOf(Object[] elements) {
        LinkedHashSet result = new LinkedHashSet();
        java.util.Collections.addAll(result, elements);
        return result;
    }
}
