package unnamed;

import java.util.List;

/** The empty modifier: the start of every chain. Its only instance is {@link d31#a}. */
public abstract class EmptyModifier implements g31 {
    public static final d31 INSTANCE = d31.a;
    public static final d31 instance = d31.a;

    EmptyModifier() {
    }

    @Override
    public final void collectElements(List<k31> out) {
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
