package unnamed;

/** What a click runs (a section header's select-all). */
public interface ClickAction extends yd0 {
}
