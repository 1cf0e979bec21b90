/*
 * A final ServiceStatus passing both integers straight to its superclass.
 */
package unnamed;

public final class SystemState extends ServiceStatus {
    public SystemState(int state, int trueState) {
        super(state, trueState);
    }
}
