package unnamed;

/** Kind 6: runs a draw block (b) against the draw scope it is given. */
public final class PopupLambda4 implements ActionFunction {
    public final int kind;
    public final Object a;
    public final Object b;

    public PopupLambda4(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object invoke(Object scope) {
        Object result = ((je0) b).invoke(scope != null ? scope : a);
        return result != null ? result : UnitValue.INSTANCE;
    }
}
