package unnamed;

public final class FailedStatus extends Result {
    public final String status;

    public FailedStatus(String status) {
        this.status = status;
    }

    /**
     * Equality and hash depend on status alone. A null status throws in equals and hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailedStatus)) return false;
        return status.equals(((FailedStatus) other).status);
    }

    @Override
    public int hashCode() {
        return status.hashCode();
    }

    @Override
    public String toString() {
        return Formatter.format("Failed(status=", status, ")");
    }
}
