package unnamed;

/** An animatable float (the Java-visible name of {@link OffsetAnimation}, which implements it). */
public interface AnimatableFloat {
}
