package unnamed;

/** Pending change-list operations: op codes in i (j used), their object arguments in m (n used). */
public final class OperationStack {
    public static final class Op {
        /** Number of object arguments the operation takes. */
        public final int b;

        public Op(int objects) {
            this.b = objects;
        }
    }

    public Op[] i = new Op[16];
    public int j;
    public Object[] m = new Object[16];
    public int n;
}
