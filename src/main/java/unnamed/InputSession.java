package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A text input session: the service that opened it and the platform session carrying it. */
public final class InputSession {
    /** The service: currentSession is the session it currently serves. */
    public static final class Service {
        public final AtomicReference<InputSession> currentSession = new AtomicReference<>();
    }

    public final Service inputService;
    public final PlatformTextInput platformSession;

    public InputSession(Service inputService, PlatformTextInput platformSession) {
        this.inputService = inputService;
        this.platformSession = platformSession;
    }
}
