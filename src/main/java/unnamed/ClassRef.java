package unnamed;

/** A reference to a Java class ({@code clazz}), as a Kotlin class reference holds it. */
public final class ClassRef {
    public final Class clazz;

    public ClassRef(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassRef && ((ClassRef) o).clazz == clazz;
    }

    @Override
    public int hashCode() {
        return clazz.hashCode();
    }
}
