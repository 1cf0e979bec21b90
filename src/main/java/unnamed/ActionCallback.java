package unnamed;

import kotlin.jvm.functions.Function0;

/** An accessibility action body; returns whether it was handled. */
public interface ActionCallback extends Function0<Boolean> {
}
