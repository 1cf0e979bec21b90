package unnamed;

public class SharedLists {
    public static final java.util.List<Object> EMPTY = EmptyLists.e;
}
