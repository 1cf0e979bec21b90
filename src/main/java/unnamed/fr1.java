package unnamed;

/** Another name for {@link MeasureRule}. */
public interface fr1 extends MeasureRule {
}
