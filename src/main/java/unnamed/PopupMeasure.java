package unnamed;

import java.util.Collections;
import java.util.List;

/** The popup's placeholder node in the parent layout: it takes no space. */
public final class PopupMeasure implements MeasureRule {
    final PopupHost host;
    final LayoutDir direction;

    public PopupMeasure(PopupHost host, LayoutDir direction) {
        this.host = host;
        this.direction = direction;
    }

    @Override
    public MeasuredLayout measure(MeasureScope scope, List<Measurable> measurables, long constraints) {
        return scope.layout(0, 0, Collections.emptyMap(), LayoutPrimitives.PLACE_NOTHING);
    }
}
