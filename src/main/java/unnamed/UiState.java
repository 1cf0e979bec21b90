package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Collections;

/**
 * The app's state behind every screen: the clients of the daemon and the root helper, the SIM card
 * monitor, the session logger and location source, and the screen's shared states. MainActivity
 * keeps it in its ViewModel store (ActivityLambda kind 5).
 */
public final class UiState {
    public final Application application;
    public final DiagHelperClient helper;
    /** The one daemon client, under the names the files use for it. */
    public final UiFlow daemon;
    public final SimCards simCards;
    public final SessionLogger logger;
    public final LocationSource locationSource;
    /** Serialises the band and SIM queries that the screens start. */
    public final Refresher refresher = new Refresher();
    public final SimInfoMonitor sim = new SimInfoMonitor();
    private Session session;

    /** Screen states (BandMenuComposable reads them; their names come from elsewhere). */
    /** The modem snapshot of both SIMs (SimState), null until the first query. */
    public final MutableBoolState flightMode = new MutableValue(null);
    public final MutableBoolState hasNr = new MutableValue(Boolean.FALSE);
    public final MutableBoolState roaming = new MutableValue(Boolean.FALSE);
    public final MutableBoolState psiSafeMode = new MutableValue(Boolean.FALSE);
    public final MutableBoolState hasStarlink = new MutableValue(null);
    public final MutableBoolState hasSignalBars = new MutableValue(null);
    public final MutableBoolState offlineMode = new MutableValue("");
    public final MutableBoolState loaded = new MutableValue(Boolean.FALSE);
    public final MutableBoolState simActive = new MutableValue(Boolean.FALSE);
    public final MutableBoolState simPresent = new MutableValue(Collections.emptySet());
    public final Counter simCount = new Counter(0);
    public final Counter simIndex = new Counter(0);
    public final MutableBoolState telRefreshed = new MutableValue(null);
    public final MutableBoolState dpadRight = new MutableValue(Collections.emptyMap());
    public final MutableBoolState dpadDown = new MutableValue(Boolean.FALSE);
    public final Counter dpadLeft = new Counter(0);
    public final Counter dpadUp = new Counter(0);
    public final MutableBoolState dpadCenter = new MutableValue(null);
    public final MutableBoolState swipeHorizontal = new MutableValue(Boolean.TRUE);
    public final MutableBoolState stackedBand = new MutableValue(Collections.emptyList());
    public final Counter primaryCounter = new IntState(0);
    public final Counter secondaryCounter = new IntState(0);

    public UiState(Application application) {
        this.application = application;
        Context context = application.getApplicationContext();
        helper = new DiagHelperClient(context);
        daemon = new UiFlow(helper);
        simCards = new SimCards(daemon);
        logger = new SessionLogger(context);
        locationSource = logger.locationSource;
    }

    /** The scope that work started from the screen runs in. */
    public synchronized Session session() {
        if (session == null) {
            session = new Session();
        }
        return session;
    }
}
