/*
 * An abstract lambda base that passes its arity to LambdaBase.
 */
package unnamed;

public abstract class SuspendLambdaImpl extends LambdaBase {
    public SuspendLambdaImpl(int arity) {
        super(arity);
    }
}
