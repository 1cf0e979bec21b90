package unnamed;

/** Another name for {@link MeasureRule}. */
public interface BoxPolicy extends MeasureRule {
}
