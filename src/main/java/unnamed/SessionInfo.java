/*
 * A BandService session record. isOpen reports isActive, which SessionLogger and SessionWriter use
 * to find the open session.
 */
package unnamed;

import java.io.File;

public final class SessionInfo extends BandService {
    public SessionInfo(File file, long startedAt, int records, long bytes, String closeReason) {
        super(file, startedAt, records, bytes, closeReason);
    }

    public final boolean isOpen() {
        return isActive();
    }
}
