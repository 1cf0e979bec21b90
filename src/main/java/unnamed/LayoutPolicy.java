package unnamed;

/** Another name for {@link MeasureRule}. */
public interface LayoutPolicy extends MeasureRule {
}
