package unnamed;

/** Another name for {@link MeasureRule}. */
public interface zr extends MeasureRule {
}
