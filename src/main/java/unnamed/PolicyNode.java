package unnamed;

/** A node of the policy tree; {@link DefaultPolicy} gives it its default value. */
public interface PolicyNode {
}
