/*
 * Holds one labelled measurement: label, kind, radio type, optional numeric value, unit and text.
 * Equality and hashing are value-based over all six fields.
 */
package unnamed;

public final class Metric {

    public final String label;
    public final SignalMetric kind;
    public final RadioType rat;
    /**
     * May be null; equals and hashCode treat null as a normal value, and it hashes as 0.
     */
    public final Double value;

    public final String unit;

    public final String text;

    public Metric(String label, SignalMetric kind, RadioType rat, Double value, String unit, String text) {
        this.label = label;
        this.kind = kind;
        this.rat = rat;
        this.value = value;
        this.unit = unit;
        this.text = text;
    }

    @Override
    public final String toString() {
        String str = this.label;
        SignalMetric kind = this.kind;
        RadioType rat = this.rat;
        Double d = this.value;
        String str2 = this.unit;
        String str3 = this.text;
        StringBuilder sb6 = new StringBuilder("Metric(label=");
        sb6.append(str);
        sb6.append(", kind=");
        sb6.append(kind);
        sb6.append(", rat=");
        sb6.append(rat);
        sb6.append(", value=");
        sb6.append(d);
        sb6.append(", unit=");
        sb6.append(str2);
        sb6.append(", text=");
        sb6.append(str3);
        sb6.append(")");
        return sb6.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Metric)) {
            return false;
        }
        Metric metric = (Metric) other;
        // kind and rat are compared by reference, while the other fields use null-safe equality.
        return ScopeActiveKt.areEqual(this.label, metric.label) && this.kind == metric.kind && this.rat == metric.rat && ScopeActiveKt.areEqual(this.value, metric.value) && ScopeActiveKt.areEqual(this.unit, metric.unit) && ScopeActiveKt.areEqual(this.text, metric.text);
    }

    @Override
    public final int hashCode() {
        // label, kind and rat are dereferenced without null checks, so they must be non-null for
        // hashCode to work. The fields are folded with multiplier 31 as ((label*31 + kind)*31 +
        // rat)*31 + value; unit and text are added after.
        int hashCode = ((this.rat.hashCode() + ((this.kind.hashCode() + (this.label.hashCode() * 31)) * 31)) * 31) + (this.value == null ? 0 : this.value.hashCode());
        int withUnit = Formatter.hashString(hashCode * 31, 31, this.unit);
        String text = this.text;
        return withUnit + (text != null ? text.hashCode() : 0);
    }
}
