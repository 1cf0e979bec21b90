package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 6: runs a draw block against the draw scope it is given (drawScope when given none). */
public final class PopupLambda4 implements ActionFunction {
    public final int kind;
    public final Object drawScope;
    public final Object block;

    public PopupLambda4(int kind, Object drawScope, Object block) {
        this.kind = kind;
        this.drawScope = drawScope;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope) {
        Object result = ((Function1<Object, Object>) block).invoke(scope != null ? scope : drawScope);
        return result != null ? result : UnitValue.INSTANCE;
    }
}
