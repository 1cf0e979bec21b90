package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The main screen under the name SettingsScreenContent calls it by: the same arguments in the same
 * order as MainScreenKt.mainScreen, given under the short type names, handed on to it.
 */
public final class MainScreenBridge {
    private MainScreenBridge() {
    }

    public static void a(SimInfoMonitor monitor, yd0 onRefreshSnapshot, je0 onNotificationPermission, TextTuple log,
            je0 onStopLog, boolean nrModeHidden, je0 onNrModeHidden, boolean quickSelectHidden,
            je0 onQuickSelectHidden, boolean usageHidden, je0 onUsageHidden, boolean keepScreenOn,
            je0 onKeepScreenOn, boolean diagEnabled, je0 onDiagEnabled, int gnbBitsSim1, int gnbBitsSim2,
            je0 onGnbBits, ne0 onApplyBands, je0 onResetDefaults, yd0 onDetach, yd0 onAttach, yd0 onReattach,
            Set refreshingPages, je0 onRefreshPage, int firstIndex, int firstOffset, NrHotspotConfig snapshot,
            boolean hasNr, boolean daemonOutput, yd0 onRestartDaemon, yd0 onDaemonOutput, boolean safeMode,
            String daemonStatus, String daemonError, yd0 onSafeMode, w02 notes, String statusMessage,
            boolean busy, boolean statusIsError, yd0 onDismissStatus, boolean servingHidden,
            je0 onServingHidden, boolean navbarHiddenAtStart, boolean navbarHidden, je0 onNavbarHidden,
            DisplayScale scale, je0 onScale, boolean lightTheme, je0 onTheme, boolean debugLogging, yd0 onDebugLogging,
            je0 onSelectSim, oe0 onSlotRefresh, je0 onReadLocks, je0 onClearLocks, je0 onLockCell,
            je0 onSimStatus, SimSlotInfo pinnedSlot, yd0 onPin, Map lockedEarfcns, je0 onEarfcnLock,
            boolean sim2Active, yd0 onApplyAll, int shownSlot, Boolean nrIndependent, boolean showDetails,
            List pendingItems, SettingsState filter, je0 onFilterChange, yd0 onClearFilter, boolean nrCombined,
            yd0 onNrCombined, boolean thputHidden, yd0 onThputHidden, boolean uplinkHidden,
            yd0 onUplinkHidden, boolean endcSeparate, yd0 onEndcSeparate, Composer composer, int changed) {
        MainScreenKt.mainScreen((SimInfoMonitor) monitor, sup(onRefreshSnapshot),
                act(onNotificationPermission), (TextTuple) log, act(onStopLog), nrModeHidden,
                act(onNrModeHidden), quickSelectHidden, act(onQuickSelectHidden), usageHidden,
                act(onUsageHidden), keepScreenOn, act(onKeepScreenOn), diagEnabled,
                act(onDiagEnabled), gnbBitsSim1, gnbBitsSim2, act(onGnbBits), fn2(onApplyBands),
                act(onResetDefaults), sup(onDetach), sup(onAttach), sup(onReattach), refreshingPages,
                act(onRefreshPage), firstIndex, firstOffset, (NrHotspotConfig) snapshot, hasNr,
                daemonOutput, sup(onRestartDaemon), sup(onDaemonOutput), safeMode, daemonStatus,
                daemonError, sup(onSafeMode), (ActionHolder) notes, statusMessage, busy,
                statusIsError, sup(onDismissStatus), servingHidden, act(onServingHidden),
                navbarHiddenAtStart, navbarHidden, act(onNavbarHidden), (DisplayScale) scale,
                act(onScale), lightTheme, act(onTheme), debugLogging, sup(onDebugLogging),
                act(onSelectSim), fn3(onSlotRefresh), act(onReadLocks), act(onClearLocks),
                act(onLockCell), act(onSimStatus), (SimSlotInfo) pinnedSlot, sup(onPin),
                lockedEarfcns, act(onEarfcnLock), sim2Active, sup(onApplyAll), shownSlot,
                nrIndependent, showDetails, pendingItems, (SettingsState) filter, act(onFilterChange),
                sup(onClearFilter), nrCombined, sup(onNrCombined), thputHidden, sup(onThputHidden),
                uplinkHidden, sup(onUplinkHidden), endcSeparate, sup(onEndcSeparate), composer,
                changed);
    }

    static Supplier sup(final yd0 f) {
        if (f == null || f instanceof Supplier) {
            return (Supplier) f;
        }
        return new Supplier() {
            @Override
            public Object a() {
                return f.invoke();
            }
        };
    }

    static Action act(final je0 f) {
        if (f == null || f instanceof Action) {
            return (Action) f;
        }
        return new Action() {
            @Override
            public Object k(Object a) {
                return f.invoke(a);
            }
        };
    }

    static SuspendFunction2 fn2(final ne0 f) {
        if (f == null || f instanceof SuspendFunction2) {
            return (SuspendFunction2) f;
        }
        return new SuspendFunction2() {
            @Override
            public Object g(Object a, Object b) {
                return f.invoke(a, b);
            }
        };
    }

    static Function3Wrapper fn3(final oe0 f) {
        if (f == null || f instanceof Function3Wrapper) {
            return (Function3Wrapper) f;
        }
        return new Function3Wrapper() {
            @Override
            public Object f(Object a, Object b, Object c) {
                return f.invoke(a, b, c);
            }
        };
    }
}
