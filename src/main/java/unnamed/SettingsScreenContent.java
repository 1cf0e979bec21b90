package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/* Lambda wrapper: hands the stored arguments on to the screen q01.a. */
public final class SettingsScreenContent implements ne0 {
    /**
     * Every field is final and is only read in g, which passes all of them on to q01.a. Showing
     * new values takes a new instance.
     */
    public final SimInfoMonitor startMode;
    public final yd0 onStartModeChange;
    public final je0 warningText;
    public final TextTuple stats;
    public final je0 autoCloseInstallDialog;
    public final boolean installDialogFlag;
    public final je0 pendingClockDate;
    public final boolean pendingClockDateFlag;
    public final je0 pendingClockTime;
    public final boolean pendingClockTimeFlag;
    public final je0 onPendingCancel;
    public final boolean pendingCancelFlag;
    public final je0 scoutStatus;
    public final boolean scoutFlag;
    public final je0 onScoutAction;
    public final int scoutValue;
    public final int scoutLimit;
    public final je0 hasCpuCore7;
    public final ne0 dashboard;
    public final je0 snrBand;
    public final yd0 onRefresh;
    public final yd0 onStartLogUpload;
    public final yd0 onDetachStart;
    /**
     * installedApps, globalRuntimeAppPrefs and enabledSpoofables keep the references passed in,
     * with no copy made here. Later changes to those collections are therefore visible through
     * these fields.
     */
    public final Set installedApps;
    public final je0 openLogsDialog;
    /**
     * logsValue and logsLimit, like scoutValue and scoutLimit, are adjacent ints, so swapping them
     * compiles without any error.
     */
    public final int logsValue;
    public final int logsLimit;
    public final NrHotspotConfig onBackupFlagsGoodSnackbar;
    public final boolean backupFlag;
    public final boolean backupExtraFlag;
    public final yd0 onTestIlluminator1;
    public final yd0 onTestIlluminator2;
    public final boolean illuminatorFlag;
    /**
     * version and gitTag are both String; keep them in this order everywhere they are passed.
     */
    public final String version;
    public final String gitTag;
    public final yd0 onCheckForUpdatesStart;
    public final w02 snackbarHostState;
    public final String lockManualUrl;
    public final boolean lockFlag;
    public final boolean lockExtraFlag;
    public final yd0 onLockAction;
    public final boolean appsCommentsFlag;
    public final je0 appsCommentsPrefs;
    public final boolean appsCommentsEnabled;
    public final boolean appsCommentsVisible;
    public final je0 onAppsCommentsChange;
    public final DisplayScale appsCommentsKeys;
    public final je0 onAppsCommentsKeysChange;
    public final boolean optionFlag;
    public final je0 onOptionFlagChange;
    public final boolean actionEnabled;
    public final yd0 onAction;
    public final je0 actionText;
    public final oe0 lineEnding;
    public final je0 odometerKmPerClick;
    public final je0 odometerTimeSyncEnabled;
    public final je0 odometerShowWarning;
    public final je0 odometerShowSpoofWarning;
    public final SimSlotInfo claudeState;
    public final yd0 aiSnackbar;
    public final Map globalRuntimeAppPrefs;
    public final je0 onGlobalRuntimeAppPrefsChange;
    public final boolean canNegativeOpFlag;
    public final yd0 onCanNegativeOpFlagChange;
    public final int canSenderValue;
    /**
     * This is nullable: null is a third state next to TRUE and FALSE. It is passed on as-is,
     * without unboxing.
     */
    public final Boolean isCanSenderResponding;
    public final boolean spoofingEnabled;
    public final List enabledSpoofables;
    public final SettingsState pendingFlashUri;
    public final je0 onClearOptionalParts;
    public final yd0 onFlashSnackbar;
    public final boolean limitersFlag;
    public final yd0 onLimitersTimeoutCommit;
    public final boolean lemtoolFlag;
    public final yd0 onLemtoolUpdate;
    public final boolean logDownloadFlag;
    public final yd0 onLogDownload;
    public final boolean logDeleteFlag;
    public final yd0 onLogDelete;

    /**
     * Parameters arrive in the same order as the fields and as q01.a's arguments. Many neighbours
     * share a type (je0, yd0, boolean), so a shifted argument still compiles and silently lands in
     * the wrong slot.
     */
    public SettingsScreenContent(SimInfoMonitor startMode, yd0 onStartModeChange, je0 warningText, TextTuple stats, je0 autoCloseInstallDialog, boolean installDialogFlag, je0 pendingClockDate, boolean pendingClockDateFlag, je0 pendingClockTime, boolean pendingClockTimeFlag, je0 onPendingCancel, boolean pendingCancelFlag,
            je0 scoutStatus, boolean scoutFlag, je0 onScoutAction, int scoutValue, int scoutLimit, je0 hasCpuCore7, ne0 dashboard, je0 snrBand, yd0 onRefresh, yd0 onStartLogUpload, yd0 onDetachStart, Set installedApps, je0 openLogsDialog, int logsValue,
            int logsLimit, NrHotspotConfig onBackupFlagsGoodSnackbar, boolean backupFlag, boolean backupExtraFlag, yd0 onTestIlluminator1, yd0 onTestIlluminator2, boolean illuminatorFlag, String version, String gitTag, yd0 onCheckForUpdatesStart, w02 snackbarHostState,
            String lockManualUrl, boolean lockFlag, boolean lockExtraFlag, yd0 onLockAction, boolean appsCommentsFlag, je0 appsCommentsPrefs, boolean appsCommentsEnabled, boolean appsCommentsVisible, je0 onAppsCommentsChange, DisplayScale appsCommentsKeys,
            je0 onAppsCommentsKeysChange, boolean optionFlag, je0 onOptionFlagChange, boolean actionEnabled, yd0 onAction, je0 actionText, oe0 lineEnding, je0 odometerKmPerClick, je0 odometerTimeSyncEnabled, je0 odometerShowWarning, je0 odometerShowSpoofWarning, SimSlotInfo claudeState,
            yd0 aiSnackbar, Map globalRuntimeAppPrefs, je0 onGlobalRuntimeAppPrefsChange, boolean canNegativeOpFlag, yd0 onCanNegativeOpFlagChange, int canSenderValue, Boolean isCanSenderResponding, boolean spoofingEnabled, List enabledSpoofables, SettingsState pendingFlashUri, je0 onClearOptionalParts, yd0 onFlashSnackbar,
            boolean limitersFlag, yd0 onLimitersTimeoutCommit, boolean lemtoolFlag, yd0 onLemtoolUpdate, boolean logDownloadFlag, yd0 onLogDownload, boolean logDeleteFlag, yd0 onLogDelete, int flags) {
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
        this.onLogDelete = onLogDelete;
    }

    /**
     * The flags given to q01.a come from kh0.Y(9) on every call, whatever changedArg holds.
     */
    @Override
    public final Object g(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = RuntimeShortcuts.Y(9);
        // Adding a setting means adding a field, a constructor parameter, an assignment and an
        // argument here, all at the same position.
        MainScreenBridge.a(startMode, onStartModeChange, warningText, stats, autoCloseInstallDialog, installDialogFlag, pendingClockDate, pendingClockDateFlag, pendingClockTime, pendingClockTimeFlag, onPendingCancel, pendingCancelFlag,
                scoutStatus, scoutFlag, onScoutAction, scoutValue, scoutLimit, hasCpuCore7, dashboard, snrBand, onRefresh, onStartLogUpload, onDetachStart, installedApps, openLogsDialog, logsValue, logsLimit,
                onBackupFlagsGoodSnackbar, backupFlag, backupExtraFlag, onTestIlluminator1, onTestIlluminator2, illuminatorFlag, version, gitTag, onCheckForUpdatesStart, snackbarHostState, lockManualUrl,
                lockFlag, lockExtraFlag, onLockAction, appsCommentsFlag, appsCommentsPrefs, appsCommentsEnabled, appsCommentsVisible, onAppsCommentsChange, appsCommentsKeys, onAppsCommentsKeysChange,
                optionFlag, onOptionFlagChange, actionEnabled, onAction, actionText, lineEnding, odometerKmPerClick, odometerTimeSyncEnabled, odometerShowWarning, odometerShowSpoofWarning, claudeState,
                aiSnackbar, globalRuntimeAppPrefs, onGlobalRuntimeAppPrefsChange, canNegativeOpFlag, onCanNegativeOpFlagChange, canSenderValue, isCanSenderResponding, spoofingEnabled, enabledSpoofables,
                pendingFlashUri, onClearOptionalParts, onFlashSnackbar, limitersFlag, onLimitersTimeoutCommit, lemtoolFlag, onLemtoolUpdate, logDownloadFlag, onLogDownload, logDeleteFlag, onLogDelete,
                composer, changed);
        return UnitType.a;
    }
}
