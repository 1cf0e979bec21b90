package unnamed;

public final class LayoutLookups {
    private LayoutLookups() {
    }

    /** The insets of the host view, read in composition. */
    public static ViewInsetsHolder insets(Object composer) {
        return InsetsAccess.current(composer);
    }

    /** Where the item with {@code key} is now: {@code lastIndex} if it is still there, else its new index. */
    public static int findIndexByKey(int lastIndex, ItemProvider provider, Object key) {
        if (key == null || provider.itemCount() == 0) {
            return lastIndex;
        }
        if (lastIndex < provider.itemCount() && key.equals(provider.getKey(lastIndex))) {
            return lastIndex;
        }
        int found = provider.getIndex(key);
        return found != -1 ? found : lastIndex;
    }
}
