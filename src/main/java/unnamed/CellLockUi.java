package unnamed;

/** Types of the cell-lock dialog. */
public final class CellLockUi {
    private CellLockUi() {
    }

    /** A channel entry the dialog offers: its ARFCN (id) and its SCS or bandwidth (value), null if unknown. */
    public abstract static class RangeEntry extends DataRecord {
        public final long id;
        public final Integer value;

        protected RangeEntry(long id, Integer value) {
            this.id = id;
            this.value = value;
        }
    }
}
