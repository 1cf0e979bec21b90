package unnamed;

/** The modifier element of an {@link ElementSpec}. */
public final class SpecElement extends k31 {
    public final ElementSpec spec;

    public SpecElement(ElementSpec spec) {
        this.spec = spec;
    }

    @Override
    public f31 f() {
        return spec.create();
    }

    @Override
    public void g(f31 node) {
        spec.update(node);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpecElement && ((SpecElement) o).spec.equals(spec);
    }

    @Override
    public int hashCode() {
        return spec.hashCode();
    }
}
