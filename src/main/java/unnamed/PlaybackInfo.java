/*
 * PlaybackState subclass that adds nothing. Its package-private constructor passes all sixteen
 * values, in order, to PlaybackState, which also copies simSlot into activeSlot.
 */
package unnamed;

public class PlaybackInfo extends PlaybackState {
    PlaybackInfo(int simSlot, CellularStatus status, String message, String failure, boolean diagEnabled, boolean isActive, java.util.Map slotEntries, boolean rawEnabled, java.util.Map history, boolean gpsWanted, String operator, ThroughputStats throughput, GpsFix fix, SessionInfo session, boolean locationActive, String error) {
        super(simSlot, status, message, failure, diagEnabled, isActive, slotEntries, rawEnabled, history, gpsWanted, operator, throughput, fix, session, locationActive, error);
    }
}
