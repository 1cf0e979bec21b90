package unnamed;

public abstract class gp0 extends LambdaBase {
    public gp0(int arity) {
        super(arity);
    }
}
