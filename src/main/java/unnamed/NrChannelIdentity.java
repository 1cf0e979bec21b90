/*
 * A subclass of NrFrequencyLockTarget with no additions, built from SCS and ARFCN.
 */
package unnamed;

public final class NrChannelIdentity extends NrFrequencyLockTarget {
    public NrChannelIdentity(int scs, long arfcn) {
        super(scs, arfcn);
    }
}
