package unnamed;

/** Another name for {@link MeasureRule}. */
public interface RowPolicy extends MeasureRule {
}
