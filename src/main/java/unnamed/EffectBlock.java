package unnamed;

/** The suspend block of a launched effect: invoke(scope, continuation). */
public interface EffectBlock extends ne0 {
}
