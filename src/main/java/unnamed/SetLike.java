package unnamed;

/** A mutable set view (kotlin's MutableSet shape). */
public interface SetLike extends java.util.Set {
}
