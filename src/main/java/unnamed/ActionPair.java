package unnamed;

public final class ActionPair implements Action2 {
    public final int kind;
    public final String name;
    public final TextModifier handler;
    public final int flags;

    public ActionPair(String name, TextModifier handler, int flags, int kind) {
        this.kind = kind;
        this.name = name;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Kind 0 draws TitleText and every other kind draws StatusText. Both pass the same name,
        // handler and flags, with bit 1 set before changedFlags.
        switch (this.kind) {
            case 0:
                CellLockUiKt.TitleText(this.name, this.handler, composer, ComposeUtils.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                CellLockUiKt.StatusText(this.name, this.handler, composer, ComposeUtils.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
