/*
 * Hands the main screen's full argument list on to MainScreenKt.mainScreen in the same order,
 * adapting each plain function argument to the callback type that method takes. Function0
 * callbacks go through sup, Function1 through act, the one Function2 through fn2 and the
 * TriFunction through fn3. Booleans, numbers, strings, collections, the Composer and the changed
 * bits pass straight through. The class holds no state.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The main screen under the name SettingsScreenContent calls it by: the same arguments in the same
 * order as MainScreenKt.mainScreen, given under the short type names, handed on to it.
 */
public final class MainScreenBridge {
    /**
     * Private so the class only serves as a holder of static methods.
     */
    private MainScreenBridge() {
    }

    /**
     * The parameters mirror mainScreen's one for one, so a change to that signature needs the same
     * change here and in the call below. Many neighbours share a type, so a swapped pair would
     * still compile.
     */
    public static void a(SimInfoMonitor monitor, Function0<Object> onRefreshSnapshot, Function1<Object, Object> onNotificationPermission, TextTuple log,
            Function1<Object, Object> onStopLog, boolean nrModeHidden, Function1<Object, Object> onNrModeHidden, boolean quickSelectHidden,
            Function1<Object, Object> onQuickSelectHidden, boolean usageHidden, Function1<Object, Object> onUsageHidden, boolean keepScreenOn,
            Function1<Object, Object> onKeepScreenOn, boolean diagEnabled, Function1<Object, Object> onDiagEnabled, int gnbBitsSim1, int gnbBitsSim2,
            Function1<Object, Object> onGnbBits, Function2<Object, Object, Object> onApplyBands, Function1<Object, Object> onResetDefaults, Function0<Object> onDetach, Function0<Object> onAttach, Function0<Object> onReattach,
            Set refreshingPages, Function1<Object, Object> onRefreshPage, int firstIndex, int firstOffset, NrHotspotConfig snapshot,
            boolean hasNr, boolean daemonOutput, Function0<Object> onRestartDaemon, Function0<Object> onDaemonOutput, boolean safeMode,
            String daemonStatus, String daemonError, Function0<Object> onSafeMode, ActionHolder notes, String statusMessage,
            boolean busy, boolean statusIsError, Function0<Object> onDismissStatus, boolean servingHidden,
            Function1<Object, Object> onServingHidden, boolean navbarHiddenAtStart, boolean navbarHidden, Function1<Object, Object> onNavbarHidden,
            DisplayScale scale, Function1<Object, Object> onScale, boolean lightTheme, Function1<Object, Object> onTheme, boolean debugLogging, Function0<Object> onDebugLogging,
            Function1<Object, Object> onSelectSim, TriFunction onSlotRefresh, Function1<Object, Object> onReadLocks, Function1<Object, Object> onClearLocks, Function1<Object, Object> onLockCell,
            Function1<Object, Object> onSimStatus, SimSlotInfo pinnedSlot, Function0<Object> onPin, Map lockedEarfcns, Function1<Object, Object> onEarfcnLock,
            boolean sim2Active, Function0<Object> onApplyAll, int shownSlot, Boolean nrIndependent, boolean showDetails,
            List pendingItems, SettingsState filter, Function1<Object, Object> onFilterChange, Function0<Object> onClearFilter, boolean nrCombined,
            Function0<Object> onNrCombined, boolean thputHidden, Function0<Object> onThputHidden, boolean uplinkHidden,
            Function0<Object> onUplinkHidden, boolean endcSeparate, Function0<Object> onEndcSeparate, Composer composer, int changed) {
        // Arguments already declared with mainScreen's types are cast to that same type, which
        // changes nothing at run time; composer and changed are forwarded untouched, last.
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

    /**
     * Adapts a Function0 to Supplier: calling the result runs f's invoke and returns its value. A
     * plain function gets a new wrapper on each call, so two calls with the same f give two
     * distinct objects.
     */
    static Supplier sup(final Function0<Object> f) {
        // A null f comes back as null, and an f that is already a Supplier is returned as the same
        // object, unwrapped.
        if (f == null || f instanceof Supplier) {
            return (Supplier) f;
        }
        return new Supplier() {
            @Override
            public Object invoke() {
                return f.invoke();
            }
        };
    }

    /**
     * Same rule as sup for one-argument callbacks: null or an existing Action comes back as is,
     * and anything else is wrapped so that invoke(a) forwards a to f and returns f's result.
     */
    static Action act(final Function1<Object, Object> f) {
        if (f == null || f instanceof Action) {
            return (Action) f;
        }
        return new Action() {
            @Override
            public Object invoke(Object a) {
                return f.invoke(a);
            }
        };
    }

    /**
     * Same rule for the two-argument band callback: the wrapper's invoke(a, b) calls f.invoke(a,
     * b) and returns whatever f returns.
     */
    static SuspendFunction2 fn2(final Function2<Object, Object, Object> f) {
        if (f == null || f instanceof SuspendFunction2) {
            return (SuspendFunction2) f;
        }
        return new SuspendFunction2() {
            @Override
            public Object invoke(Object a, Object b) {
                return f.invoke(a, b);
            }
        };
    }

    /**
     * Same rule for the three-argument slot refresh callback, which arrives as a TriFunction;
     * invoke(a, b, c) passes all three through in order.
     */
    static Function3Wrapper fn3(final TriFunction f) {
        if (f == null || f instanceof Function3Wrapper) {
            return (Function3Wrapper) f;
        }
        return new Function3Wrapper() {
            @Override
            public Object invoke(Object a, Object b, Object c) {
                return f.invoke(a, b, c);
            }
        };
    }
}
