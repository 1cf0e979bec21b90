package unnamed;

/** Describes a modifier node (see {@link NodeSpec}). */
public interface ElementSpec extends NodeSpec {
}
