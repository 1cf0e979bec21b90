package unnamed;

public final class AccessibilityAction {

    public final String label;

    public final ActionCallback action;

    public AccessibilityAction(String label, ActionCallback action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares the label and action by value. Either field may be null, and the hash
        // treats null as 0 to stay consistent.
        if (this == o) return true;
        if (!(o instanceof AccessibilityAction)) return false;
        AccessibilityAction other = (AccessibilityAction) o;
        if (!Checks.areEqual(this.label, other.label)) return false;
        if (!Checks.areEqual(this.action, other.action)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.label != null ? this.label.hashCode() : 0;
        result = (31 * result) + (this.action != null ? this.action.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
