package unnamed;

/** A reference to a Java class ({@code a}), as a Kotlin class reference holds it. */
public final class ClassRef {
    public final Class a;

    public ClassRef(Class a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassRef && ((ClassRef) o).a == a;
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
