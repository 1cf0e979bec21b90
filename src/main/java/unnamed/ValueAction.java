/*
 * Packs many small state operations into one class, with kind choosing the operation, plus a
 * second form that wraps a BandsApply. The two-argument constructor sets kind and state and leaves
 * apply null, and get then reads or writes that StateCell according to kind. The eleven-argument
 * constructor sets kind to -1, state to null and apply to a new BandsApply. On such an instance
 * only invoke works, and it hands page and config to apply.
 */
package unnamed;

import dev.qcom.bandmenu.MainActivity;

public final class ValueAction implements ValueSupplier, SuspendFunction2 {
    public final int kind;
    /**
     * Null on instances made by the eleven-argument constructor, so get on those throws a
     * NullPointerException in the default branch.
     */
    public final StateCell state;
    /** The 11-argument shape: the Bands screen's apply, onApplyBands(page, config). */
    public final BandsApply apply;

    public ValueAction(int kind, StateCell state) {
        this.kind = kind;
        this.state = state;
        this.apply = null;
    }

    public ValueAction(Session session, MutableBoolState snapshot, MutableBoolState busy, MutableBoolState message,
            Refresher refresher, MainActivity activity, MutableBoolState nrIndependent, MutableBoolState nrWritable,
            Counter sim1Revision, Counter sim2Revision, MutableBoolState error) {
        this.kind = -1;
        this.state = null;
        this.apply = new BandsApply(session, snapshot, busy, message, refresher, activity, nrIndependent, nrWritable,
                sim1Revision, sim2Revision, error);
    }

    /**
     * On an instance from the two-argument constructor apply is null, so this throws a
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object page, Object config) {
        return apply.invoke(page, config);
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        UnitValue unitValue = UnitValue.INSTANCE;
        StateCell mutableState = this.state;
        switch (this.kind) {
            // Kinds 0 and 3 read a Handle; on null they log and call Failures.raise before
            // returning it.
            case 0:
                Handle handle = (Handle) mutableState.getValue();
                if (handle == null) {
                    Logger2.error("Required value was null.");
                    Failures.raise();
                }
                return handle;
            case 1:
                // Kinds 1, 10, 13, 20 and 21 store TRUE, and kinds 2, 11, 12, 22, 23, 27 and 28
                // store FALSE.
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 3:
                Handle handle2 = (Handle) mutableState.getValue();
                if (handle2 == null) {
                    Logger2.error("Required value was null.");
                    Failures.raise();
                }
                return handle2;
            case 4:
                // Kinds 4, 14, 17 and 26 call the stored supplier only when one is present and
                // return UnitValue.INSTANCE. Kind 16 does the same but returns Boolean.TRUE.
                ValueSupplier supplier = (ValueSupplier) mutableState.getValue();
                if (supplier != null) {
                    supplier.get();
                }
                return unitValue;
            case 5:
                // Toggles the stored flag, so TRUE becomes FALSE and FALSE becomes TRUE; a null
                // value throws on unboxing.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue() ? Boolean.TRUE : Boolean.FALSE);
                return unitValue;
            case 6:
                // Kinds 6 to 9 and the default branch clear the cell, and the default covers -1
                // and any kind above 28.
                mutableState.setValue(null);
                return unitValue;
            case 7:
                mutableState.setValue(null);
                return unitValue;
            case 8:
                mutableState.setValue(null);
                return unitValue;
            case 9:
                mutableState.setValue(null);
                return unitValue;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 13:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 14:
                ValueSupplier supplier2 = (ValueSupplier) mutableState.getValue();
                if (supplier2 != null) {
                    supplier2.get();
                }
                return unitValue;
            case 15:
                // Returns the stored flag as Boolean.TRUE or Boolean.FALSE; a null value throws.
                return ((Boolean) mutableState.getValue()).booleanValue() ? Boolean.TRUE : Boolean.FALSE;
            case 16:
                ValueSupplier supplier3 = (ValueSupplier) mutableState.getValue();
                if (supplier3 != null) {
                    supplier3.get();
                }
                return Boolean.TRUE;
            case 17:
                ValueSupplier supplier4 = (ValueSupplier) mutableState.getValue();
                if (supplier4 != null) {
                    supplier4.get();
                }
                return unitValue;
            case 18:
                StaticLocal staticLocal = ColorLocals.defaultToken;
                // Kinds 18, 19 and 24 call the stored supplier without a null check, so an empty
                // cell throws. Kind 18 boxes the supplier's Number result as an Integer, so a
                // result of 3.7 becomes 3.
                return Integer.valueOf(((Number) ((ValueSupplier) mutableState.getValue()).get()).intValue());
            case 19:
                ((ValueSupplier) mutableState.getValue()).get();
                return unitValue;
            case 20:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 24:
                return (PaintSource) ((ValueSupplier) mutableState.getValue()).get();
            case 25:
                // Makes a new PaintState on every call, wrapping whatever ActionFunction the cell
                // currently holds.
                return new PaintState((ActionFunction) mutableState.getValue());
            case 26:
                ValueSupplier supplier5 = (ValueSupplier) mutableState.getValue();
                if (supplier5 != null) {
                    supplier5.get();
                }
                return unitValue;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            default:
                mutableState.setValue(null);
                return unitValue;
        }
    }
}
