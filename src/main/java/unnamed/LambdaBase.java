package unnamed;

/** Base of the non-suspending lambda classes (Kotlin's Lambda with its arity). */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
