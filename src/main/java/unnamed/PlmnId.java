/*
 * Network operator identified by MCC and MNC strings, with value equality on both strings.
 */
package unnamed;

/** A PLMN: MCC and MNC digit strings. Its text is "MCC-MNC", e.g. "262-01". */
public final class PlmnId implements NetworkOperator {
    public final String mcc;
    public final String mnc;

    public PlmnId(String mcc, String mnc) {
        this.mcc = mcc;
        this.mnc = mnc;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlmnId)) return false;
        PlmnId plmn = (PlmnId) other;
        // Both fields are dereferenced here, so a null mcc or mnc throws during comparison.
        return mcc.equals(plmn.mcc) && mnc.equals(plmn.mnc);
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes with multiplier 31, so equal pairs always hash alike.
        return mcc.hashCode() * 31 + mnc.hashCode();
    }

    @Override
    public String toString() {
        return mcc + "-" + mnc;
    }
}
