package unnamed;

import java.util.List;

/** A measure scope that can compose slot content on demand (subcompose). */
public interface SubcomposeMeasureScope extends LayoutScope {
    List subcompose(ne0 content, Object slotId);
}
