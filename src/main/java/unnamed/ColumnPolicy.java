package unnamed;

/** Another name for {@link MeasureRule}. */
public interface ColumnPolicy extends MeasureRule {
}
