package unnamed;

/** A service that a {@link ServiceContainer} holds. */
public interface HeldService {
}
