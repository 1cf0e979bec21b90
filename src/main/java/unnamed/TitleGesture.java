package unnamed;

/** The default drag callbacks of the title area: kind 7 drag started, 8 drag stopped; both do nothing more. */
public final class TitleGesture implements Action {
    public final int kind;

    public TitleGesture(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        return UnitValue.INSTANCE;
    }
}
