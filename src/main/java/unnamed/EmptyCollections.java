/*
 * Exposes the shared empty read-only list, EmptyLists.e, under another holder name.
 */
package unnamed;

public class EmptyCollections {
    public static final java.util.List<Object> LIST = EmptyLists.e;
}
