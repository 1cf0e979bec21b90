package unnamed;

public class SharedLists {
    /** The shared empty value list; never added to. */
    public static final ValueList EMPTY = new ValueList();
}
