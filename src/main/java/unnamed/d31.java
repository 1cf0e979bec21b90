package unnamed;

import java.util.List;

/** The empty modifier: no elements; then(other) is other. */
public final class d31 implements BaseModifier {
    public static final d31 a = new d31();

    private d31() {
    }

    @Override
    public void collectElements(List<k31> out) {
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
