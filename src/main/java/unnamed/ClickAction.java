package unnamed;

import kotlin.jvm.functions.Function0;

/** What a click runs (a section header's select-all). */
public interface ClickAction extends Function0<Object> {
}
