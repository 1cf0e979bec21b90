/*
 * Holds one label and its value as an immutable record; values() returns them in label, value
 * order for the DataRecord base.
 */
package unnamed;

/** A label and its shown value. */
public final class DetailRow extends DataRecord {
    public final String label;
    public final String value;

    public DetailRow(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    protected Object[] values() {
        return new Object[]{label, value};
    }
}
