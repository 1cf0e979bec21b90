package unnamed;

import java.util.List;

/** The labels of a label list and the index of the selected one (-1 for none). */
public final class LabelState {
    public final List labels;
    public final MutableValue selected = new MutableValue(-1);

    public LabelState(List labels) {
        this.labels = labels;
    }
}
