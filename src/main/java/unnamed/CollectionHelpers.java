package unnamed;

public class CollectionHelpers extends CollectionOps {
    public static final java.util.List<Object> asList(Object[] array) {
        return java.util.Arrays.asList(array);
    }

    public static final Object pop(java.util.List<?> list) {
        return removeLast(list);
    }
}
