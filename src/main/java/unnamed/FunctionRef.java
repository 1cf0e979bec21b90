/*
 * Dispatches a bound reference's single argument either straight to a completion handler or, by
 * reflection, to a matching public method of the receiver.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * A bound function reference of arity 1: kind 1 calls CompletionHandler.invoke(Throwable) on the
 * receiver; other kinds call the receiver's one-argument method of the reference's name.
 */
public final class FunctionRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final int kind;

    @SuppressWarnings("rawtypes")
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        Object receiver = getBoundReceiver();
        if (kind == 1) {
            ((CompletionHandler) receiver).invoke((Throwable) arg);
            return UnitValue.INSTANCE;
        }
        try {
            // getMethods lists public methods, inherited ones included, in no fixed order, so
            // among overloads of the same name the first one listed wins.
            for (Method m : receiver.getClass().getMethods()) {
                if (m.getName().equals(getName()) && m.getParameterCount() == 1) {
                    Object r = m.invoke(receiver, arg);
                    // Method.invoke returns null for a void method, so UnitValue takes its place.
                    return m.getReturnType() == void.class ? UnitValue.INSTANCE : r;
                }
            }
        } catch (ReflectiveOperationException e) {
            // Access failures and exceptions thrown by the target, which arrive wrapped in
            // InvocationTargetException, surface unchecked.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No method " + getName() + " on " + receiver.getClass().getName());
    }
}
