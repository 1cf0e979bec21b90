package unnamed;

/** The shared empty list under its several names. */
public class EmptyLists {
    public static final java.util.List<Object> e = EmptyItemList.INSTANCE;
}
