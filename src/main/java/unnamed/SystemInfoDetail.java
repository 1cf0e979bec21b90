/*
 * A final RadioServiceState passing its six constructor arguments, in order, to its superclass.
 */
package unnamed;

public final class SystemInfoDetail extends RadioServiceState {
    public SystemInfoDetail(Boolean roaming, Boolean forbidden, Integer lac, Long cellId, PlmnId operator, Integer tac) {
        super(roaming, forbidden, lac, cellId, operator, tac);
    }
}
