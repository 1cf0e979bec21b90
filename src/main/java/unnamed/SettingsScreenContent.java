/*
 * Holds a fixed set of values and callbacks. Each time it is invoked with a composer, it passes
 * them all to MainScreenBridge.a in field declaration order, followed by the composer and a flags
 * value from RuntimeShortcuts.Y(9). It checks and computes nothing, and invoke always returns
 * UnitType.a. Callbacks, collections and state holders are stored by reference, so
 * MainScreenBridge.a sees whatever state they hold at the moment of each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Map;
import java.util.Set;

/* Lambda wrapper: hands the stored arguments on to the screen MainScreenBridge.a. */
public final class SettingsScreenContent implements Function2<Object, Object, Object> {
    /**
     * Every field is final and is only read in g, which passes all of them on to MainScreenBridge.a. Showing
     * new values takes a new instance.
     */
    public final SimInfoMonitor startMode;
    /**
     * Fields follow MainScreenBridge.a's parameter order exactly. A field inserted or moved here
     * must also be moved in the constructor, the assignments and the call in invoke.
     */
    public final Function0<Object> onStartModeChange;
    public final Function1<Object, Object> warningText;
    public final TextTuple stats;
    /**
     * From here through scoutFlag, a Function1 and a boolean alternate, so an argument shifted by
     * one position in this stretch fails to compile instead of landing in a neighbour's slot.
     */
    public final Function1<Object, Object> autoCloseInstallDialog;
    public final boolean installDialogFlag;
    public final Function1<Object, Object> pendingClockDate;
    public final boolean pendingClockDateFlag;
    public final Function1<Object, Object> pendingClockTime;
    public final boolean pendingClockTimeFlag;
    public final Function1<Object, Object> onPendingCancel;
    public final boolean pendingCancelFlag;
    public final Function1<Object, Object> scoutStatus;
    public final boolean scoutFlag;
    public final Function1<Object, Object> onScoutAction;
    /**
     * scoutValue and scoutLimit are adjacent ints, so swapping them compiles and goes unnoticed;
     * the same holds for logsValue and logsLimit below.
     */
    public final int scoutValue;
    public final int scoutLimit;
    public final Function1<Object, Object> hasCpuCore7;
    /**
     * dashboard is the only Function2 among the fields; hasCpuCore7 before it and snrBand after it
     * are both Function1.
     */
    public final Function2<Object, Object, Object> dashboard;
    public final Function1<Object, Object> snrBand;
    /**
     * onRefresh, onStartLogUpload and onDetachStart are three Function0 values in a row,
     * interchangeable to the compiler.
     */
    public final Function0<Object> onRefresh;
    public final Function0<Object> onStartLogUpload;
    public final Function0<Object> onDetachStart;
    /**
     * A raw Set: this class places no constraint on its element type.
     */
    public final Set installedApps;
    public final Function1<Object, Object> openLogsDialog;
    public final int logsValue;
    public final int logsLimit;
    /**
     * Typed NrHotspotConfig, not a function type, and passed through as that type.
     */
    public final NrHotspotConfig onBackupFlagsGoodSnackbar;
    /**
     * backupFlag and backupExtraFlag are adjacent booleans and can be swapped without a compile
     * error.
     */
    public final boolean backupFlag;
    public final boolean backupExtraFlag;
    /**
     * The two illuminator callbacks are both Function0 and differ only by name.
     */
    public final Function0<Object> onTestIlluminator1;
    public final Function0<Object> onTestIlluminator2;
    public final boolean illuminatorFlag;
    /**
     * version and gitTag are adjacent Strings, and lockManualUrl, another String, comes right
     * after snackbarHostState.
     */
    public final String version;
    public final String gitTag;
    public final Function0<Object> onCheckForUpdatesStart;
    public final ActionHolder snackbarHostState;
    public final String lockManualUrl;
    /**
     * lockFlag and lockExtraFlag are adjacent booleans, as are appsCommentsEnabled and
     * appsCommentsVisible below.
     */
    public final boolean lockFlag;
    public final boolean lockExtraFlag;
    public final Function0<Object> onLockAction;
    public final boolean appsCommentsFlag;
    public final Function1<Object, Object> appsCommentsPrefs;
    public final boolean appsCommentsEnabled;
    public final boolean appsCommentsVisible;
    public final Function1<Object, Object> onAppsCommentsChange;
    /**
     * A single DisplayScale value between two Function1 callbacks, so a shift around it fails to
     * compile.
     */
    public final DisplayScale appsCommentsKeys;
    public final Function1<Object, Object> onAppsCommentsKeysChange;
    public final boolean optionFlag;
    public final Function1<Object, Object> onOptionFlagChange;
    public final boolean actionEnabled;
    public final Function0<Object> onAction;
    public final Function1<Object, Object> actionText;
    /**
     * The only TriFunction field.
     */
    public final TriFunction lineEnding;
    /**
     * Four Function1 fields in a row; swapped arguments here still compile.
     */
    public final Function1<Object, Object> odometerKmPerClick;
    public final Function1<Object, Object> odometerTimeSyncEnabled;
    public final Function1<Object, Object> odometerShowWarning;
    public final Function1<Object, Object> odometerShowSpoofWarning;
    public final SimSlotInfo claudeState;
    public final Function0<Object> aiSnackbar;
    /**
     * A raw Map, and below it a raw List: this class constrains neither key, value nor element
     * types.
     */
    public final Map globalRuntimeAppPrefs;
    public final Function1<Object, Object> onGlobalRuntimeAppPrefsChange;
    public final boolean canNegativeOpFlag;
    public final Function0<Object> onCanNegativeOpFlagChange;
    /**
     * The last int field; the others are scoutValue, scoutLimit, logsValue and logsLimit.
     */
    public final int canSenderValue;
    /**
     * A boxed Boolean and the only nullable flag. null is a legal value here and goes to
     * MainScreenBridge.a unchanged, unlike the primitive boolean fields, which always hold true or
     * false.
     */
    public final Boolean isCanSenderResponding;
    public final boolean spoofingEnabled;
    public final List enabledSpoofables;
    public final SettingsState pendingFlashUri;
    public final Function1<Object, Object> onClearOptionalParts;
    public final Function0<Object> onFlashSnackbar;
    /**
     * The last eight fields alternate a boolean flag and a Function0 callback, ending with
     * onLogDelete, the last value passed before the composer in invoke.
     */
    public final boolean limitersFlag;
    public final Function0<Object> onLimitersTimeoutCommit;
    public final boolean lemtoolFlag;
    public final Function0<Object> onLemtoolUpdate;
    public final boolean logDownloadFlag;
    public final Function0<Object> onLogDownload;
    public final boolean logDeleteFlag;
    public final Function0<Object> onLogDelete;

    /**
     * Parameters arrive in the same order as the fields and as MainScreenBridge.a's arguments. Many neighbours
     * share a type (Function1, Function0, boolean), so a shifted argument still compiles and silently lands in
     * the wrong slot.
     */
    public SettingsScreenContent(SimInfoMonitor startMode, Function0<Object> onStartModeChange, Function1<Object, Object> warningText, TextTuple stats, Function1<Object, Object> autoCloseInstallDialog, boolean installDialogFlag, Function1<Object, Object> pendingClockDate, boolean pendingClockDateFlag, Function1<Object, Object> pendingClockTime, boolean pendingClockTimeFlag, Function1<Object, Object> onPendingCancel, boolean pendingCancelFlag,
            Function1<Object, Object> scoutStatus, boolean scoutFlag, Function1<Object, Object> onScoutAction, int scoutValue, int scoutLimit, Function1<Object, Object> hasCpuCore7, Function2<Object, Object, Object> dashboard, Function1<Object, Object> snrBand, Function0<Object> onRefresh, Function0<Object> onStartLogUpload, Function0<Object> onDetachStart, Set installedApps, Function1<Object, Object> openLogsDialog, int logsValue,
            int logsLimit, NrHotspotConfig onBackupFlagsGoodSnackbar, boolean backupFlag, boolean backupExtraFlag, Function0<Object> onTestIlluminator1, Function0<Object> onTestIlluminator2, boolean illuminatorFlag, String version, String gitTag, Function0<Object> onCheckForUpdatesStart, ActionHolder snackbarHostState,
            String lockManualUrl, boolean lockFlag, boolean lockExtraFlag, Function0<Object> onLockAction, boolean appsCommentsFlag, Function1<Object, Object> appsCommentsPrefs, boolean appsCommentsEnabled, boolean appsCommentsVisible, Function1<Object, Object> onAppsCommentsChange, DisplayScale appsCommentsKeys,
            Function1<Object, Object> onAppsCommentsKeysChange, boolean optionFlag, Function1<Object, Object> onOptionFlagChange, boolean actionEnabled, Function0<Object> onAction, Function1<Object, Object> actionText, TriFunction lineEnding, Function1<Object, Object> odometerKmPerClick, Function1<Object, Object> odometerTimeSyncEnabled, Function1<Object, Object> odometerShowWarning, Function1<Object, Object> odometerShowSpoofWarning, SimSlotInfo claudeState,
            Function0<Object> aiSnackbar, Map globalRuntimeAppPrefs, Function1<Object, Object> onGlobalRuntimeAppPrefsChange, boolean canNegativeOpFlag, Function0<Object> onCanNegativeOpFlagChange, int canSenderValue, Boolean isCanSenderResponding, boolean spoofingEnabled, List enabledSpoofables, SettingsState pendingFlashUri, Function1<Object, Object> onClearOptionalParts, Function0<Object> onFlashSnackbar,
            boolean limitersFlag, Function0<Object> onLimitersTimeoutCommit, boolean lemtoolFlag, Function0<Object> onLemtoolUpdate, boolean logDownloadFlag, Function0<Object> onLogDownload, boolean logDeleteFlag, Function0<Object> onLogDelete, int flags) {
        // Each parameter is copied into the field of the same name, one for one, with no check or
        // transformation.
        this.startMode = startMode;
        this.onStartModeChange = onStartModeChange;
        this.warningText = warningText;
        this.stats = stats;
        this.autoCloseInstallDialog = autoCloseInstallDialog;
        this.installDialogFlag = installDialogFlag;
        this.pendingClockDate = pendingClockDate;
        this.pendingClockDateFlag = pendingClockDateFlag;
        this.pendingClockTime = pendingClockTime;
        this.pendingClockTimeFlag = pendingClockTimeFlag;
        this.onPendingCancel = onPendingCancel;
        this.pendingCancelFlag = pendingCancelFlag;
        this.scoutStatus = scoutStatus;
        this.scoutFlag = scoutFlag;
        this.onScoutAction = onScoutAction;
        this.scoutValue = scoutValue;
        this.scoutLimit = scoutLimit;
        this.hasCpuCore7 = hasCpuCore7;
        this.dashboard = dashboard;
        this.snrBand = snrBand;
        this.onRefresh = onRefresh;
        this.onStartLogUpload = onStartLogUpload;
        this.onDetachStart = onDetachStart;
        this.installedApps = installedApps;
        this.openLogsDialog = openLogsDialog;
        this.logsValue = logsValue;
        this.logsLimit = logsLimit;
        this.onBackupFlagsGoodSnackbar = onBackupFlagsGoodSnackbar;
        this.backupFlag = backupFlag;
        this.backupExtraFlag = backupExtraFlag;
        this.onTestIlluminator1 = onTestIlluminator1;
        this.onTestIlluminator2 = onTestIlluminator2;
        this.illuminatorFlag = illuminatorFlag;
        this.version = version;
        this.gitTag = gitTag;
        this.onCheckForUpdatesStart = onCheckForUpdatesStart;
        this.snackbarHostState = snackbarHostState;
        this.lockManualUrl = lockManualUrl;
        this.lockFlag = lockFlag;
        this.lockExtraFlag = lockExtraFlag;
        this.onLockAction = onLockAction;
        this.appsCommentsFlag = appsCommentsFlag;
        this.appsCommentsPrefs = appsCommentsPrefs;
        this.appsCommentsEnabled = appsCommentsEnabled;
        this.appsCommentsVisible = appsCommentsVisible;
        this.onAppsCommentsChange = onAppsCommentsChange;
        this.appsCommentsKeys = appsCommentsKeys;
        this.onAppsCommentsKeysChange = onAppsCommentsKeysChange;
        this.optionFlag = optionFlag;
        this.onOptionFlagChange = onOptionFlagChange;
        this.actionEnabled = actionEnabled;
        this.onAction = onAction;
        this.actionText = actionText;
        this.lineEnding = lineEnding;
        this.odometerKmPerClick = odometerKmPerClick;
        this.odometerTimeSyncEnabled = odometerTimeSyncEnabled;
        this.odometerShowWarning = odometerShowWarning;
        this.odometerShowSpoofWarning = odometerShowSpoofWarning;
        this.claudeState = claudeState;
        this.aiSnackbar = aiSnackbar;
        this.globalRuntimeAppPrefs = globalRuntimeAppPrefs;
        this.onGlobalRuntimeAppPrefsChange = onGlobalRuntimeAppPrefsChange;
        this.canNegativeOpFlag = canNegativeOpFlag;
        this.onCanNegativeOpFlagChange = onCanNegativeOpFlagChange;
        this.canSenderValue = canSenderValue;
        this.isCanSenderResponding = isCanSenderResponding;
        this.spoofingEnabled = spoofingEnabled;
        this.enabledSpoofables = enabledSpoofables;
        this.pendingFlashUri = pendingFlashUri;
        this.onClearOptionalParts = onClearOptionalParts;
        this.onFlashSnackbar = onFlashSnackbar;
        this.limitersFlag = limitersFlag;
        this.onLimitersTimeoutCommit = onLimitersTimeoutCommit;
        this.lemtoolFlag = lemtoolFlag;
        this.onLemtoolUpdate = onLemtoolUpdate;
        this.logDownloadFlag = logDownloadFlag;
        this.onLogDownload = onLogDownload;
        this.logDeleteFlag = logDeleteFlag;
        // After this last assignment every field is set, and as all are final none changes
        // afterwards.
        this.onLogDelete = onLogDelete;
    }

    /**
     * The flags given to MainScreenBridge.a come from RuntimeShortcuts.Y(9) on every call, whatever changedArg holds.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer, or the cast throws before any argument is passed.
        Composer composer = (Composer) composerArg;
        int changed = RuntimeShortcuts.Y(9);
        // Arguments go in field declaration order, with composer and changed last; this list and
        // the field list must be edited together.
        MainScreenBridge.a(startMode, onStartModeChange, warningText, stats, autoCloseInstallDialog, installDialogFlag, pendingClockDate, pendingClockDateFlag, pendingClockTime, pendingClockTimeFlag, onPendingCancel, pendingCancelFlag,
                scoutStatus, scoutFlag, onScoutAction, scoutValue, scoutLimit, hasCpuCore7, dashboard, snrBand, onRefresh, onStartLogUpload, onDetachStart, installedApps, openLogsDialog, logsValue, logsLimit,
                onBackupFlagsGoodSnackbar, backupFlag, backupExtraFlag, onTestIlluminator1, onTestIlluminator2, illuminatorFlag, version, gitTag, onCheckForUpdatesStart, snackbarHostState, lockManualUrl,
                lockFlag, lockExtraFlag, onLockAction, appsCommentsFlag, appsCommentsPrefs, appsCommentsEnabled, appsCommentsVisible, onAppsCommentsChange, appsCommentsKeys, onAppsCommentsKeysChange,
                optionFlag, onOptionFlagChange, actionEnabled, onAction, actionText, lineEnding, odometerKmPerClick, odometerTimeSyncEnabled, odometerShowWarning, odometerShowSpoofWarning, claudeState,
                aiSnackbar, globalRuntimeAppPrefs, onGlobalRuntimeAppPrefsChange, canNegativeOpFlag, onCanNegativeOpFlagChange, canSenderValue, isCanSenderResponding, spoofingEnabled, enabledSpoofables,
                pendingFlashUri, onClearOptionalParts, onFlashSnackbar, limitersFlag, onLimitersTimeoutCommit, lemtoolFlag, onLemtoolUpdate, logDownloadFlag, onLogDownload, logDeleteFlag, onLogDelete,
                composer, changed);
        // UnitType.a is returned whatever MainScreenBridge.a does, unless it throws.
        return UnitType.a;
    }
}
