package unnamed;

/** A modifier node that can hold input focus (see {@link FocusManagerImpl}). */
public interface FocusTargetNode {
    boolean requestFocus();
}
