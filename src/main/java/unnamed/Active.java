/*
 * Singleton state marker whose only behavior is printing itself as Active.
 */
package unnamed;

public final class Active implements IncompleteState {
    public static final Active INSTANCE;

    static {
        INSTANCE = new Active();
    }

    @Override
    public final String toString() {
        return "Active";
    }
}
