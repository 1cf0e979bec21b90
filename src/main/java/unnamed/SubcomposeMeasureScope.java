package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.List;

/** A measure scope that can compose slot content on demand (subcompose). */
public interface SubcomposeMeasureScope extends LayoutScope {
    List subcompose(Function2<Object, Object, Object> content, Object slotId);
}
