package unnamed;

/** The scope a layout modifier node measures in. */
public interface NodeMeasureScope extends LayoutScope {
}
