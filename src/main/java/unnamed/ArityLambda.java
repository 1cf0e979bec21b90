/*
 * An abstract LambdaBase whose constructor only passes the function's arity upward.
 */
package unnamed;

public abstract class ArityLambda extends LambdaBase {
    public ArityLambda(int arity) {
        super(arity);
    }
}
