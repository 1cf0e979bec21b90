package dev.qcom.bandmenu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import dev.qcom.bandmenu.staging.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import unnamed.ActivityLambda;
import unnamed.AppContent;
import unnamed.BlockingRunner;
import unnamed.CellLockCoroutine;
import unnamed.ChangeListener;
import unnamed.Checks;
import unnamed.ComposableBlock;
import unnamed.Counter;
import unnamed.DaemonClient;
import unnamed.DaemonResponse;
import unnamed.ComposeActivity;
import unnamed.ComposeHostView;
import unnamed.DisplayScale;
import unnamed.EarfcnInfo;
import unnamed.InsetsContext;
import unnamed.InsetsController;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.InsetsControllerHolder;
import unnamed.InsetsProbeView;
import unnamed.KeyValuePair;
import unnamed.LayoutParamsHolder;
import unnamed.LazyValue;
import unnamed.ListenerRegistry;
import unnamed.MutableIntState;
import unnamed.MutableState;
import unnamed.MutableStateHolder;
import unnamed.PciInfo;
import unnamed.RadioInfo;
import unnamed.SampleRepositoryKt;
import unnamed.SettingsState;
import unnamed.SimInfoMonitor;
import unnamed.SimSlotInfo;
import unnamed.SimState;
import unnamed.SnapshotInfo;
import unnamed.StartupTask;
import unnamed.SystemBarStyle;
import unnamed.TaskLauncher;
import unnamed.TaskScope;
import unnamed.ThemeKeys;
import unnamed.ThemePrefs;
import unnamed.UiFlow;
import unnamed.UiState;
import unnamed.ViewTreeLifecycle;
import unnamed.ViewTreeSavedState;
import unnamed.ViewTreeViewModelStore;
import unnamed.WindowInsetsUpdater;
import unnamed.MutableIntValue;

public final class MainActivity extends ComposeActivity {
    /**
     * The UiState is built by the factory on the first getUiState call, not in the constructor.
     */
    public final LazyValue lazyState;
    public final LazyValue lazyListenerRegistry = new LazyValue(new ActivityLambda(this, 6));
    private volatile String lastError;

    public MainActivity() {
        lazyState = new LazyValue(new ActivityLambda(this, 5));
    }

    /**
     * These accessors unwrap Compose state. Those returning primitive boolean or int unbox, so a
     * null value in the state throws NullPointerException. The Boolean one at the end returns the
     * value without unboxing.
     */
    public static final SettingsState AppContent$lambda$13$lambda$4(
            MutableState mutableState) {
        return (SettingsState)mutableState.getValue();
    }

    public static final boolean SettingsScreen$lambda$20$lambda$2(
            MutableState mutableState) {
        return (Boolean)mutableState.getValue();
    }

    public static final boolean SettingsScreen$lambda$20$lambda$3(
            MutableState mutableState) {
        return (Boolean)mutableState.getValue();
    }

    public static final boolean SettingsScreen$lambda$22$lambda$1(
            MutableState mutableState) {
        return (Boolean)mutableState.getValue();
    }

    public static final boolean SettingsScreen$lambda$23$lambda$1(
            MutableState mutableState) {
        return (Boolean)mutableState.getValue();
    }

    public static final boolean SettingsScreen$lambda$25$lambda$1(
            MutableState mutableState) {
        return (Boolean)mutableState.getValue();
    }

    public static final boolean SettingsScreen$lambda$26$lambda$1(
            MutableState mutableState) {
        return (Boolean)mutableState.getValue();
    }

    public static final int SettingsScreen$lambda$45(
            MutableIntState intState) {
        return intState.getIntValue();
    }

    public static final int SettingsScreen$lambda$46(
            MutableIntState intState) {
        return intState.getIntValue();
    }

    public static final boolean SettingsScreen$lambda$28$lambda$1(
            MutableState mutableState) {
        return (Boolean)mutableState.getValue();
    }

    public static final boolean SettingsScreen$lambda$29$lambda$1(
            MutableState mutableState) {
        return (Boolean)mutableState.getValue();
    }

    public static final String SettingsScreen$lambda$47(
            MutableState mutableState) {
        return (String)mutableState.getValue();
    }

    public static final boolean SettingsScreen$lambda$31$lambda$1(
            MutableState mutableState) {
        return (Boolean)mutableState.getValue();
    }

    public static final boolean SettingsScreen$lambda$32$lambda$1(
            MutableState mutableState) {
        return (Boolean)mutableState.getValue();
    }

    // Starts the refresh only when SIM info is known and no refresh is running.
    public static final void launchSimRefresh(TaskScope scope, MutableState simState, MutableState busyState,
            MainActivity activity, MutableIntState firstIndex, MutableIntState secondIndex) {
        if (simState.getValue() != null && !(Boolean)busyState.getValue()) {
            TaskLauncher.launch(scope, null, null,
                    new CellLockCoroutine(activity, (MutableStateHolder) simState, firstIndex, secondIndex, null, 8), 3);
        }
    }

    // Reports an error and returns true when SIM 2 was picked but is not present.
    public static final boolean checkSim2Unavailable(MutableState simState, MutableState errorShown,
            MutableState message, int slot) {
        // Only slot 2 is checked. Any other slot, or SIM info that is still null, returns false
        // and leaves the error state and message untouched.
        if (slot == 2) {
            SimState value = (SimState)simState.getValue();
            if (value != null && !value.sim2Available) {
                AppContent$lambda$9(errorShown, true);
                message.setValue("SIM 2 is not available (single-SIM mode or DSDS off)");
                return true;
            }
        }
        return false;
    }

    public static final DisplayScale AppContent$lambda$1(
            MutableState mutableState) {
        return (DisplayScale)mutableState.getValue();
    }

    public static final SimState AppContent$lambda$2(
            MutableState mutableState) {
        return (SimState)mutableState.getValue();
    }

    public static final String AppContent$lambda$3(
            MutableState mutableState) {
        return (String)mutableState.getValue();
    }

    public static final int AppContent$lambda$5(
            MutableIntState intState) {
        return intState.getIntValue();
    }

    public static final List AppContent$lambda$6(
            MutableState mutableState) {
        return (List)mutableState.getValue();
    }

    public static final String AppContent$lambda$7(
            MutableState mutableState) {
        return (String)mutableState.getValue();
    }

    public static final boolean AppContent$lambda$8(
            MutableState mutableState) {
        return (Boolean)mutableState.getValue();
    }

    public static final void AppContent$lambda$9(
            MutableState mutableState, boolean value) {
        mutableState.setValue(value);
    }

    public static final boolean AppContent$lambda$11(
            MutableState mutableState) {
        return (Boolean)mutableState.getValue();
    }

    public static final Set AppContent$lambda$12(
            MutableState mutableState) {
        return (Set)mutableState.getValue();
    }

    public static final int AppContent$lambda$14(
            MutableIntState intState) {
        return intState.getIntValue();
    }

    public static final int AppContent$lambda$15(
            MutableIntState intState) {
        return intState.getIntValue();
    }

    public static final RadioInfo AppContent$lambda$16(
            MutableState mutableState) {
        return (RadioInfo)mutableState.getValue();
    }

    public static final Map AppContent$lambda$17(
            MutableState mutableState) {
        return (Map)mutableState.getValue();
    }

    public static final boolean SettingsScreen$lambda$34$lambda$1(
            MutableState mutableState) {
        return (Boolean)mutableState.getValue();
    }

    public static final int AppContent$lambda$18(
            MutableIntState intState) {
        return intState.getIntValue();
    }

    public static final Boolean SettingsScreen$lambda$35$lambda$1(
            MutableState mutableState) {
        return (Boolean)mutableState.getValue();
    }

    @Override
    public final void attachBaseContext(Context context) {
        // An empty or missing tag keeps the system locale. Otherwise the configuration is copied
        // and given the stored locale, so the shared configuration object is not changed.
        SharedPreferences languagePrefs = context.getSharedPreferences("app_language", MODE_PRIVATE);
        String tag = "";
        String stored = languagePrefs.getString("tag", "");
        if (stored != null) {
            tag = stored;
        }
        if (tag.length() != 0) {
            Configuration base = new Configuration(context.getResources().getConfiguration());
            base.setLocale(Locale.forLanguageTag(tag));
            context = context.createConfigurationContext(base);
        }
        // This must get the localized context so that every resource lookup in the activity uses
        // the stored language.
        super.attachBaseContext(context);
    }

    /**
     * Styles the system bars for the light or dark theme and installs the insets machinery on the
     * decor view.
     */
    public final void applyEdgeToEdge(boolean light) {
        SystemBarStyle systemBarStyle;
        if (light) {
            systemBarStyle = new SystemBarStyle( 1, new SnapshotInfo( 18));
        } else {
            systemBarStyle = new SystemBarStyle( 2, new SnapshotInfo( 19));
        }
        View decorView = getWindow().getDecorView();
        // The controller is chosen once per process by SDK level and cached, so later calls and
        // other activities reuse it.
        InsetsController controller = InsetsControllerHolder.instance;
        if (controller == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                controller = new InsetsControllerApi35();
            } else if (sdk >= 30) {
                controller = new InsetsControllerApi30();
            } else {
                controller = new InsetsController();
            }
            InsetsControllerHolder.instance = controller;
        }
        WindowInsetsUpdater updater = controller;
        InsetsContext insetsContext = new InsetsContext(updater, systemBarStyle, systemBarStyle, this, decorView, 1);
        ViewGroup group = (ViewGroup)decorView;
        // Adds a hidden probe view unless one tagged with an updater is already attached.
        int index = 0;
        while (true) {
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View probe = new InsetsProbeView(insetsContext, context);
                // The tag marks the probe, so a later call finds it and adds no second one.
                probe.setTag(updater);
                // Gone, so the probe takes no layout space and is never drawn.
                probe.setVisibility(View.GONE);
                probe.setWillNotDraw(true);
                group.addView(probe);
                break;
            }
            View child = group.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof WindowInsetsUpdater) {
                break;
            }
            index++;
        }
        // This runs on the context of this call, even when an earlier probe was found and nothing
        // was added.
        insetsContext.run();
        updater.apply(getWindow());
    }

    public final UiState getUiState() {
        return (UiState)this.lazyState.getValue();
    }

    public final UiFlow getUiFlow() {
        return getUiState().daemon;
    }

    public final SimInfoMonitor getMonitor() { return getUiState().sim; }

    public static final void writeBoolean(MutableState state, boolean value) { state.setValue(value); }
    public static final void updateFlag(MutableState state, boolean value) { state.setValue(value); }

    // Unwrap the screen's states like the accessors above.
    public static final SimState readHotspot(MutableState s) { return (SimState)s.getValue(); }
    public static final SimSlotInfo readSlotInfo(MutableState s) { return (SimSlotInfo)s.getValue(); }
    public static final Map readBandMap(MutableState s) { return (Map)s.getValue(); }
    public static final List readBandAggregate(MutableState s) { return (List)s.getValue(); }
    public static final Set readSimPresent(MutableState s) { return (Set)s.getValue(); }
    public static final SettingsState readSettings(MutableState s) { return (SettingsState)s.getValue(); }
    public static final DisplayScale readScale(MutableState s) { return (DisplayScale)s.getValue(); }
    public static final Boolean readReg1State(MutableState s) { return (Boolean)s.getValue(); }
    public static final String readStarlink(MutableState s) { return (String)s.getValue(); }
    public static final String readSignalBars(MutableState s) { return (String)s.getValue(); }
    public static final String readOfflineMode(MutableState s) { return (String)s.getValue(); }
    public static final boolean readNrMode(MutableState s) { return (Boolean)s.getValue(); }
    public static final boolean readStackedBand(MutableState s) { return (Boolean)s.getValue(); }
    public static final boolean readSub45(MutableState s) { return (Boolean)s.getValue(); }
    public static final boolean readCsfb(MutableState s) { return (Boolean)s.getValue(); }
    public static final boolean readPrimaryExpanded(MutableState s) { return (Boolean)s.getValue(); }
    public static final boolean readSecondaryExpanded(MutableState s) { return (Boolean)s.getValue(); }
    public static final boolean readSim2Active(MutableState s) { return (Boolean)s.getValue(); }
    public static final boolean readRoaming(MutableState s) { return (Boolean)s.getValue(); }
    public static final boolean readPsiSafeMode(MutableState s) { return (Boolean)s.getValue(); }
    public static final boolean readLoaded(MutableState s) { return (Boolean)s.getValue(); }
    public static final boolean readSimActive(MutableState s) { return (Boolean)s.getValue(); }
    public static final boolean readSmsDeleteAfterRead(MutableState s) { return (Boolean)s.getValue(); }
    public static final boolean readSmsSkipEmpty(MutableState s) { return (Boolean)s.getValue(); }
    public static final int readVlan(Counter c) { return c.getIntValue(); }
    public static final int readHtmlContent(Counter c) { return c.getIntValue(); }
    public static final int readTel1State(Counter c) { return c.getIntValue(); }
    public static final int readSimCount(Counter c) { return c.getIntValue(); }
    public static final int readSimIndex(Counter c) { return c.getIntValue(); }
    public static final Integer readPrimaryIndex(Counter c) { return c.getIntValue(); }

    /** The EARFCN-only lock the helper holds for a slot (1 or 2), with the daemon's locked LTE cells. */
    public final EarfcnInfo getEarfcnInfo(int slot) {
        try {
            KeyValuePair lock = getUiState().helper.getEarfcnLock(slot);
            DaemonResponse reply = SampleRepositoryKt.toResponse(getUiState().daemon.selectSim(slot));
            List cells = reply.ok && reply.simConfig != null ? reply.simConfig.lockedCells : Collections.emptyList();
            return new EarfcnInfo(lock == null ? null : (Integer)lock.first, lock == null ? null : (Integer)lock.second, cells);
        } catch (Exception e) {
            lastError = e.getMessage();
            return null;
        }
    }

    /** The NR cells the daemon has locked for a slot (1 or 2). */
    public final PciInfo getPciInfo(int slot) {
        try {
            DaemonResponse reply = SampleRepositoryKt.toResponse(getUiState().daemon.selectSim(slot));
            return reply.ok && reply.networkInfo != null ? new PciInfo(reply.networkInfo.lockedCells) : null;
        } catch (Exception e) {
            lastError = e.getMessage();
            return null;
        }
    }

    /** Locks a slot's LTE to an EARFCN (0 unlocks); false with getLastError() set when refused. */
    public final boolean lockEarfcn(int slot, int earfcn, Integer band, MutableState dialogState) {
        try {
            JSONObject reply = getUiState().helper.lockEarfcn(slot, earfcn, band == null ? 0 : band);
            if (reply.optBoolean("ok")) {
                return true;
            }
            String error = reply.optString("error");
            lastError = error.isEmpty() ? getString(R.string.lock_rejected) : error;
        } catch (Exception e) {
            lastError = getString(R.string.msg_apply_failed, e.getMessage());
        }
        return false;
    }

    public final String getLastError() { return lastError; }

    /** One step of the helper's launch sequence: starts the daemon client unless it is up or starting. */
    public static final void launchStep(TaskScope scope, MutableState daemonState, MutableState statusState, MainActivity activity, MutableIntValue resetCounter, MutableIntValue stageCounter) {
        DaemonClient daemon = activity.getUiState().daemon;
        if (!daemon.launching && daemon.connection == null) {
            daemon.start();
        }
        stageCounter.set(stageCounter.getIntValue() + 1);
    }

    /** Whether the launch sequence stops: the daemon is up, or the third attempt has failed. */
    public static final boolean shouldStopLaunch(MutableState daemonState, MutableState retryState, MutableState errorState, int attempt) {
        boolean stop = Boolean.TRUE.equals(daemonState.getValue()) || attempt > 3;
        retryState.setValue(!stop);
        return stop;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored theme is loaded before applyEdgeToEdge, so the bars match on the first frame.
        boolean light = getSharedPreferences("app_theme", MODE_PRIVATE).getBoolean("light", false);
        ThemePrefs.lightMode.setValue(light);
        applyEdgeToEdge(ThemePrefs.isLight());
        ((ListenerRegistry)lazyListenerRegistry.getValue()).register(this, new ChangeListener( 0, this));
        StartupTask startupTask = new StartupTask(this, null, 4);
        // This blocks the main thread until the startup task finishes. Its Boolean result is
        // passed into the content.
        boolean startupResult = (Boolean)BlockingRunner.runBlocking(ThemeKeys.dispatcher, startupTask);
        // This is null when no scale was ever stored. A null never matches an enum name, so it
        // falls back to NORMAL.
        String scaleString = getSharedPreferences("display_scale", MODE_PRIVATE).getString("value", null);
        // Finds the stored scale by name; unknown or missing values fall back to NORMAL.
        DisplayScale[] scales = DisplayScale.values();
        int resultIdx = 0;
        DisplayScale found;
        while (true) {
            if (resultIdx >= scales.length) {
                found = null;
                break;
            }
            found = scales[resultIdx];
            if (Checks.areEqual(found.name(), scaleString)) {
                break;
            }
            resultIdx++;
        }
        DisplayScale scaleFinal = found == null ? DisplayScale.NORMAL : found;
        AppContent content = new AppContent(this, scaleFinal, startupResult);
        ComposableBlock wrapped = new ComposableBlock(1972316287, content, true);
        // An existing ComposeHostView in the content frame is reused with new content instead of
        // creating another.
        View childAt = ((ViewGroup)getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView cached = childAt instanceof ComposeHostView ? (ComposeHostView)childAt : null;
        if (cached != null) {
            cached.setParentCompositionContext(null);
            cached.setContent(wrapped);
            // The reuse path returns here and skips the owner tagging below.
            return;
        }
        ComposeHostView view = new ComposeHostView(this);
        view.setParentCompositionContext(null);
        view.setContent(wrapped);
        View decorView = getWindow().getDecorView();
        // Each owner is set only where none is found, so any existing owner is kept. The owners
        // are set before setContentView, so the composition can resolve its lifecycle, ViewModel
        // store and saved-state registry from the decor view.
        if (ViewTreeLifecycle.findOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStore.findOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedState.findOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(view, LayoutParamsHolder.defaultLayoutParams);
    }

    @Override
    public final void onDestroy() {
        // isFinishing is false when the activity is destroyed for recreation, such as a
        // configuration change. In that case the replay service keeps running.
        if (isFinishing()) {
            Context appContext = getApplicationContext();
            appContext.stopService(new Intent(appContext, ReplayService.class));
        }
        super.onDestroy();
    }
}
