package unnamed;

/** A node that adds semantics through the property receiver. */
public interface SemanticsModifier {
    void applySemantics(PropertyReceiver receiver);
}
