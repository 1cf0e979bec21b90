/*
 * Implements a two-argument callable whose behaviour is fixed at construction by a kind code: kind
 * 0 draws a switch row, kind 2 draws a labelled row, and kind 1 runs the large composition body of
 * the band menu screen. That body repeats one pattern. It asks the composer for the next slot, and
 * when the slot holds the EMPTY marker, or the changed/changedInstance checks just before it
 * report a new input, it builds a fresh object and stores it with updateSlot. Remembered states
 * feed effect tasks launched through EffectsKt. The values read from them, and from the activity's
 * UI state, go with the remembered callbacks into a single mainScreen call. Slots are read one
 * after another, so the sequence of nextSlot calls must be the same on every pass.
 */
package unnamed;

import dev.qcom.bandmenu.MainActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instances never change after construction. Each of the three constructors fixes kind and fills
 * target, flag and payload with different types, and invoke casts them back according to kind.
 */
public final class BandMenuComposable implements SuspendFunction2 {
    /**
     * Selects the branch of invoke: 1 from the MainActivity constructor, 2 from the String
     * constructor, 0 from the boolean-first constructor. Any value other than 0 or 1 falls into
     * the default branch and is treated like 2.
     */
    public final int kind;
    /**
     * Holds a MainActivity for kind 1, a Supplier for kind 0 and a String label for kind 2. It is
     * typed Object so one field serves all three, and the cast happens in invoke or
     * composeContent.
     */
    public final Object target;
    /**
     * For kind 1 it seeds the remembered smsSkipEmpty state on first composition and is also
     * passed straight to mainScreen. For kinds 0 and 2 it is the boolean handed to the row
     * function.
     */
    public final boolean flag;
    /**
     * For kind 1 it is a MutableState that readScale turns into the display scale. For kinds 0 and
     * 2 it is the Action change handler given to the row.
     */
    public final Object payload;

    /**
     * Builds the kind 1 instance for the full screen body. payload is the scale state that
     * composeContent reads and captures in the scale action.
     */
    public BandMenuComposable(MainActivity target, boolean flag, MutableState payload) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * Composition body for kind 1; arg1 is the Composer and arg2 the changed-bits int. It either
     * skips and calls endSkip, or walks the slot table in a fixed sequence: remembered states
     * first, then effect launches keyed on the activity, then derived launchers and callbacks, and
     * finally the mainScreen call. Both paths return Unit.INSTANCE.
     */
    private Object composeContent(Object arg1, Object arg2) {
        MainActivity activity = (MainActivity) this.target;
        MutableState scaleState = (MutableState) this.payload;
        Composer composer = (Composer) arg1;
        int changedBits = (Integer) arg2;
        // Bit 0 of changedBits, and whether the low two bits differ from 2, go to shouldSkip, and
        // only a true result runs the body. For changedBits = 2 the arguments are 0 and false; for
        // 3 they are 1 and true; for 0 they are 0 and true.
        boolean active = composer.shouldSkip(changedBits & 1, (changedBits & 3) != 2);
        // The same Unit is returned on both paths and is also the constant last argument of every
        // plain launch below.
        Unit unit = Unit.INSTANCE;
        // When active is false, control jumps to endSkip at the bottom: no slot is read or
        // written, and mainScreen is not called on that pass.
        if (active) {
            // Remembered UI state
            Object holderSlot = composer.nextSlot();
            // The sentinel that nextSlot returns for a slot never written. Every remember block
            // below compares against this one reference, which is why it is held in a local.
            SlotMarker empty = ComposerDefaults.EMPTY;
            if (holderSlot == empty) {
                // ActionHolder is created once and keyed on nothing, so the same instance lasts
                // across recompositions and reaches mainScreen as holder.
                holderSlot = new ActionHolder();
                composer.updateSlot(holderSlot);
            }
            ActionHolder holder = (ActionHolder) holderSlot;
            // These UI state fields are read fresh from the activity on every pass rather than
            // remembered, so the locals follow whatever getUiState currently returns. They serve
            // both as values read later and as keys for the changed checks.
            MutableBoolState flightMode = activity.getUiState().flightMode;
            MutableBoolState hasNr = activity.getUiState().hasNr;
            MutableBoolState roaming = activity.getUiState().roaming;
            MutableBoolState psiSafeMode = activity.getUiState().psiSafeMode;
            MutableBoolState hasStarlink = activity.getUiState().hasStarlink;
            MutableBoolState hasSignalBars = activity.getUiState().hasSignalBars;
            MutableBoolState offlineMode = activity.getUiState().offlineMode;
            MutableBoolState loaded = activity.getUiState().loaded;
            MutableBoolState simActive = activity.getUiState().simActive;
            MutableBoolState simPresent = activity.getUiState().simPresent;
            Counter simCount = activity.getUiState().simCount;
            Counter simIndex = activity.getUiState().simIndex;
            Object screenOffSlot = composer.nextSlot();
            if (screenOffSlot == empty) {
                // screenOff starts false and is remembered without keys, so the state object keeps
                // its identity while the slot lives. The tasks and toggles below capture that same
                // object.
                screenOffSlot = ComposeUtils.stateOf(Boolean.FALSE);
                composer.updateSlot(screenOffSlot);
            }
            MutableState screenOff = (MutableState) screenOffSlot;
            // session() is called each pass, and many slots below use changedInstance(session) as
            // a key. A different session instance therefore rebuilds every callback that names it.
            Session session = activity.getUiState().session();
            // onReset is compared by instance in every key list that includes it, so a new
            // Refresher from the UI state rebuilds those callbacks.
            Refresher onReset = activity.getUiState().refresher;
            MutableBoolState pinned = activity.getUiState().telRefreshed;
            MutableBoolState sim1Active = activity.getUiState().dpadRight;
            MutableBoolState sim2Active = activity.getUiState().dpadDown;
            Counter tel1State = activity.getUiState().dpadLeft;
            Counter tel2State = activity.getUiState().dpadUp;
            MutableBoolState reg1State = activity.getUiState().dpadCenter;
            MutableBoolState reg2State = activity.getUiState().swipeHorizontal;
            Object visibleSlot = composer.nextSlot();
            if (visibleSlot == empty) {
                // visible holds a SettingsState rather than a boolean. readSettings later turns it
                // into the settings value given to mainScreen.
                visibleSlot = ComposeUtils.stateOf(new SettingsState());
                composer.updateSlot(visibleSlot);
            }
            MutableState visible = (MutableState) visibleSlot;
            Object bandStackedSlot = composer.nextSlot();
            if (bandStackedSlot == empty) {
                bandStackedSlot = ComposeUtils.stateOf(Boolean.FALSE);
                composer.updateSlot(bandStackedSlot);
            }
            MutableState bandStacked = (MutableState) bandStackedSlot;
            Object bandLockedSlot = composer.nextSlot();
            if (bandLockedSlot == empty) {
                bandLockedSlot = ComposeUtils.stateOf(Boolean.FALSE);
                composer.updateSlot(bandLockedSlot);
            }
            MutableState bandLocked = (MutableState) bandLockedSlot;
            Object autoSelectSlot = composer.nextSlot();
            if (autoSelectSlot == empty) {
                autoSelectSlot = ComposeUtils.stateOf(Boolean.FALSE);
                composer.updateSlot(autoSelectSlot);
            }
            MutableState autoSelect = (MutableState) autoSelectSlot;
            Object caSlot = composer.nextSlot();
            if (caSlot == empty) {
                caSlot = ComposeUtils.stateOf(Boolean.FALSE);
                composer.updateSlot(caSlot);
            }
            MutableState ca = (MutableState) caSlot;
            Object nrModeSlot = composer.nextSlot();
            if (nrModeSlot == empty) {
                nrModeSlot = ComposeUtils.stateOf(Boolean.FALSE);
                composer.updateSlot(nrModeSlot);
            }
            MutableState nrMode = (MutableState) nrModeSlot;
            Object stackedBandSlot = composer.nextSlot();
            if (stackedBandSlot == empty) {
                stackedBandSlot = ComposeUtils.stateOf(Boolean.FALSE);
                composer.updateSlot(stackedBandSlot);
            }
            MutableState stackedBand = (MutableState) stackedBandSlot;
            Object sub45Slot = composer.nextSlot();
            if (sub45Slot == empty) {
                sub45Slot = ComposeUtils.stateOf(Boolean.FALSE);
                composer.updateSlot(sub45Slot);
            }
            MutableState sub4_5 = (MutableState) sub45Slot;
            Object ctwSlot = composer.nextSlot();
            if (ctwSlot == empty) {
                ctwSlot = ComposeUtils.stateOf(Boolean.FALSE);
                composer.updateSlot(ctwSlot);
            }
            MutableState ctw = (MutableState) ctwSlot;
            Object csfbSlot = composer.nextSlot();
            if (csfbSlot == empty) {
                // Every boolean state remembered before this one starts false; csfb starts true on
                // first composition.
                csfbSlot = ComposeUtils.stateOf(Boolean.TRUE);
                composer.updateSlot(csfbSlot);
            }
            MutableState csfb = (MutableState) csfbSlot;
            Object vlanSlot = composer.nextSlot();
            if (vlanSlot == empty) {
                // vlan and htmlContent are Counters, not boolean states, and both start at 22 when
                // first created. Later passes reuse the stored Counter, so this starting value
                // applies only once.
                vlanSlot = new Counter(22);
                composer.updateSlot(vlanSlot);
            }
            Counter vlan = (Counter) vlanSlot;
            Object htmlContentSlot = composer.nextSlot();
            if (htmlContentSlot == empty) {
                htmlContentSlot = new Counter(22);
                composer.updateSlot(htmlContentSlot);
            }
            Counter htmlContent = (Counter) htmlContentSlot;
            Object smsDeleteAfterReadSlot = composer.nextSlot();
            if (smsDeleteAfterReadSlot == empty) {
                smsDeleteAfterReadSlot = ComposeUtils.stateOf(Boolean.FALSE);
                composer.updateSlot(smsDeleteAfterReadSlot);
            }
            MutableState smsDeleteAfterRead = (MutableState) smsDeleteAfterReadSlot;
            Object smsSkipEmptySlot = composer.nextSlot();
            // flag seeds smsSkipEmpty only while its slot is empty. After first composition the
            // remembered state keeps its own value, because the slot is unkeyed; a different flag
            // on a later pass does not reset it.
            boolean flag = this.flag;
            if (smsSkipEmptySlot == empty) {
                smsSkipEmptySlot = ComposeUtils.stateOf(flag);
                composer.updateSlot(smsSkipEmptySlot);
            }
            MutableState smsSkipEmpty = (MutableState) smsSkipEmptySlot;

            // Effects keyed on the activity instance
            boolean screenOffTaskStale = composer.changedInstance(activity);
            Object screenOffTask = composer.nextSlot();
            if (screenOffTaskStale || screenOffTask == empty) {
                // The trailing int given to CollectTask differs across its sixteen uses in this
                // method, taking each value from 0 to 15 once. The null argument is the same in
                // all of them.
                screenOffTask = new CollectTask(activity, screenOff, null, 0);
                composer.updateSlot(screenOffTask);
            }
            // Every launch of this form passes unit as its last argument. The only input that
            // varies between passes is the task object, which is replaced only when the activity
            // changes.
            EffectsKt.launch((SuspendFunction2) screenOffTask, composer, unit);
            boolean visibleTaskStale = composer.changedInstance(activity);
            Object visibleTask = composer.nextSlot();
            if (visibleTaskStale || visibleTask == empty) {
                visibleTask = new CollectTask(activity, visible, null, 8);
                composer.updateSlot(visibleTask);
            }
            EffectsKt.launch((SuspendFunction2) visibleTask, composer, unit);
            boolean bandStackedTaskStale = composer.changedInstance(activity);
            Object bandStackedTask = composer.nextSlot();
            if (bandStackedTaskStale || bandStackedTask == empty) {
                bandStackedTask = new CollectTask(activity, bandStacked, null, 11);
                composer.updateSlot(bandStackedTask);
            }
            EffectsKt.launch((SuspendFunction2) bandStackedTask, composer, unit);
            boolean bandLockedTaskStale = composer.changedInstance(activity);
            Object bandLockedTask = composer.nextSlot();
            if (bandLockedTaskStale || bandLockedTask == empty) {
                bandLockedTask = new CollectTask(activity, bandLocked, null, 12);
                composer.updateSlot(bandLockedTask);
            }
            EffectsKt.launch((SuspendFunction2) bandLockedTask, composer, unit);
            boolean autoSelectTaskStale = composer.changedInstance(activity);
            Object autoSelectTask = composer.nextSlot();
            if (autoSelectTaskStale || autoSelectTask == empty) {
                autoSelectTask = new CollectTask(activity, autoSelect, null, 13);
                composer.updateSlot(autoSelectTask);
            }
            EffectsKt.launch((SuspendFunction2) autoSelectTask, composer, unit);
            boolean scopeTaskStale = composer.changedInstance(activity);
            Object scopeTask = composer.nextSlot();
            if (scopeTaskStale || scopeTask == empty) {
                // ActivityScope is created twice, with 1 and 3 as the last argument. Each sits in
                // its own slot and is rebuilt only when the activity instance changes.
                scopeTask = new ActivityScope(activity, null, 1);
                composer.updateSlot(scopeTask);
            }
            EffectsKt.launch((SuspendFunction2) scopeTask, composer, unit);
            boolean secondScopeTaskStale = composer.changedInstance(activity);
            Object secondScopeTask = composer.nextSlot();
            if (secondScopeTaskStale || secondScopeTask == empty) {
                secondScopeTask = new ActivityScope(activity, null, 3);
                composer.updateSlot(secondScopeTask);
            }
            EffectsKt.launch((SuspendFunction2) secondScopeTask, composer, unit);

            // A new ResultContract is built on every pass and is not remembered. The
            // IndexedCallback paired with it is remembered once, with no keys.
            ResultContract launcherContract = new ResultContract(1);
            Object launcherCallbackSlot = composer.nextSlot();
            if (launcherCallbackSlot == empty) {
                launcherCallbackSlot = new IndexedCallback(15);
                composer.updateSlot(launcherCallbackSlot);
            }
            // derive combines the contract and the stored IndexedCallback into the ResultLauncher
            // that launchPicker captures further down. The 48 is passed through as given.
            ResultLauncher launcher = StateHelpers.derive(launcherContract, (Action) launcherCallbackSlot, composer, 48);
            // The bitwise | runs every changed and changedInstance call even after one has
            // returned true. With || the later calls would be skipped and the number of checks
            // would vary from pass to pass. Every multi-key check below uses the same form.
            boolean sessionCallbackStale = composer.changedInstance(session) | composer.changedInstance(activity)
                    | composer.changed(loaded) | composer.changed(offlineMode) | composer.changed(simActive);
            Object sessionCallbackSlot = composer.nextSlot();
            if (sessionCallbackStale || sessionCallbackSlot == empty) {
                sessionCallbackSlot = new SessionCallback(session, activity, loaded, offlineMode, simActive);
                composer.updateSlot(sessionCallbackSlot);
            }
            Supplier sessionCallback = (Supplier) sessionCallbackSlot;
            ResultContract sessionContract = new ResultContract(0);
            // This check is keyed on the callback built just above. A changed session, activity,
            // loaded, offlineMode or simActive rebuilds sessionCallback, and that in turn gives
            // this slot a fresh SupplierAction before derive runs.
            boolean sessionResultStale = composer.changed(sessionCallback);
            Object sessionResultSlot = composer.nextSlot();
            if (sessionResultStale || sessionResultSlot == empty) {
                sessionResultSlot = new SupplierAction(sessionCallback, 3);
                composer.updateSlot(sessionResultSlot);
            }
            // Unlike the first launcher, this one is derived with 0 as the last argument.
            // launchAction captures it and includes it by instance in its own key list.
            ResultLauncher sessionLauncher = StateHelpers.derive(sessionContract, (Action) sessionResultSlot, composer, 0);
            Object primaryExpandedSlot = composer.nextSlot();
            if (primaryExpandedSlot == empty) {
                // Both expanded states start true and are remembered without keys. TextTuple later
                // carries their values for the pass together with their toggles.
                primaryExpandedSlot = ComposeUtils.stateOf(Boolean.TRUE);
                composer.updateSlot(primaryExpandedSlot);
            }
            MutableState primaryExpanded = (MutableState) primaryExpandedSlot;
            Object secondaryExpandedSlot = composer.nextSlot();
            if (secondaryExpandedSlot == empty) {
                secondaryExpandedSlot = ComposeUtils.stateOf(Boolean.TRUE);
                composer.updateSlot(secondaryExpandedSlot);
            }
            MutableState secondaryExpanded = (MutableState) secondaryExpandedSlot;
            boolean primaryExpandedTaskStale = composer.changedInstance(activity);
            Object primaryExpandedTask = composer.nextSlot();
            if (primaryExpandedTaskStale || primaryExpandedTask == empty) {
                primaryExpandedTask = new CollectTask(activity, primaryExpanded, null, 14);
                composer.updateSlot(primaryExpandedTask);
            }
            EffectsKt.launch((SuspendFunction2) primaryExpandedTask, composer, unit);
            boolean secondaryExpandedTaskStale = composer.changedInstance(activity);
            Object secondaryExpandedTask = composer.nextSlot();
            if (secondaryExpandedTaskStale || secondaryExpandedTask == empty) {
                secondaryExpandedTask = new CollectTask(activity, secondaryExpanded, null, 15);
                composer.updateSlot(secondaryExpandedTask);
            }
            EffectsKt.launch((SuspendFunction2) secondaryExpandedTask, composer, unit);
            // launchAction depends on the whole chain above: activity, session, the session
            // callback and the derived launcher. A change anywhere in that chain gives it a fresh
            // ListenerHolder.
            boolean launchActionStale = composer.changedInstance(activity) | composer.changedInstance(session)
                    | composer.changed(sessionCallback) | composer.changedInstance(sessionLauncher);
            Object launchActionSlot = composer.nextSlot();
            if (launchActionStale || launchActionSlot == empty) {
                launchActionSlot = new ListenerHolder(activity, session, sessionCallback, sessionLauncher, 9);
                composer.updateSlot(launchActionSlot);
            }
            Action launchAction = (Action) launchActionSlot;
            boolean nrModeTaskStale = composer.changedInstance(activity);
            Object nrModeTask = composer.nextSlot();
            if (nrModeTaskStale || nrModeTask == empty) {
                nrModeTask = new CollectTask(activity, nrMode, null, 1);
                composer.updateSlot(nrModeTask);
            }
            EffectsKt.launch((SuspendFunction2) nrModeTask, composer, unit);
            boolean stackedBandTaskStale = composer.changedInstance(activity);
            Object stackedBandTask = composer.nextSlot();
            if (stackedBandTaskStale || stackedBandTask == empty) {
                stackedBandTask = new CollectTask(activity, stackedBand, null, 2);
                composer.updateSlot(stackedBandTask);
            }
            EffectsKt.launch((SuspendFunction2) stackedBandTask, composer, unit);
            boolean sub45TaskStale = composer.changedInstance(activity);
            Object sub45Task = composer.nextSlot();
            if (sub45TaskStale || sub45Task == empty) {
                sub45Task = new CollectTask(activity, sub4_5, null, 3);
                composer.updateSlot(sub45Task);
            }
            EffectsKt.launch((SuspendFunction2) sub45Task, composer, unit);
            boolean ctwTaskStale = composer.changedInstance(activity);
            Object ctwTask = composer.nextSlot();
            if (ctwTaskStale || ctwTask == empty) {
                ctwTask = new CollectTask(activity, ctw, null, 4);
                composer.updateSlot(ctwTask);
            }
            EffectsKt.launch((SuspendFunction2) ctwTask, composer, unit);
            // ctw's current value is read before its collector is launched. getClass() throws
            // NullPointerException if the state holds null, so a null never reaches the launch as
            // a key.
            Boolean ctwValue = (Boolean) ctw.getValue();
            ctwValue.getClass();
            boolean ctwCollectorStale = composer.changedInstance(activity);
            Object ctwCollector = composer.nextSlot();
            if (ctwCollectorStale || ctwCollector == empty) {
                ctwCollector = new FlagCollector(activity, ctw, null, 5);
                composer.updateSlot(ctwCollector);
            }
            // Unlike the unit-keyed launches, this one passes ctwValue, so the value given to the
            // launch follows the ctw switch. The same state also has a CollectTask launched just
            // above.
            EffectsKt.launch((SuspendFunction2) ctwCollector, composer, ctwValue);
            boolean csfbTaskStale = composer.changedInstance(activity);
            Object csfbTask = composer.nextSlot();
            if (csfbTaskStale || csfbTask == empty) {
                csfbTask = new CollectTask(activity, csfb, null, 5);
                composer.updateSlot(csfbTask);
            }
            EffectsKt.launch((SuspendFunction2) csfbTask, composer, unit);
            boolean vlanTaskStale = composer.changedInstance(activity);
            Object vlanTask = composer.nextSlot();
            if (vlanTaskStale || vlanTask == empty) {
                // The two Counter states get CounterCollectTask instead of CollectTask, with 0 and
                // 1 as the last argument. Like the boolean tasks, they are keyed only on the
                // activity.
                vlanTask = new CounterCollectTask(activity, vlan, null, 0);
                composer.updateSlot(vlanTask);
            }
            EffectsKt.launch((SuspendFunction2) vlanTask, composer, unit);
            boolean htmlContentTaskStale = composer.changedInstance(activity);
            Object htmlContentTask = composer.nextSlot();
            if (htmlContentTaskStale || htmlContentTask == empty) {
                htmlContentTask = new CounterCollectTask(activity, htmlContent, null, 1);
                composer.updateSlot(htmlContentTask);
            }
            EffectsKt.launch((SuspendFunction2) htmlContentTask, composer, unit);
            boolean smsDeleteTaskStale = composer.changedInstance(activity);
            Object smsDeleteTask = composer.nextSlot();
            if (smsDeleteTaskStale || smsDeleteTask == empty) {
                smsDeleteTask = new CollectTask(activity, smsDeleteAfterRead, null, 6);
                composer.updateSlot(smsDeleteTask);
            }
            EffectsKt.launch((SuspendFunction2) smsDeleteTask, composer, unit);
            boolean smsSkipTaskStale = composer.changedInstance(activity);
            Object smsSkipTask = composer.nextSlot();
            if (smsSkipTaskStale || smsSkipTask == empty) {
                smsSkipTask = new CollectTask(activity, smsSkipEmpty, null, 7);
                composer.updateSlot(smsSkipTask);
            }
            EffectsKt.launch((SuspendFunction2) smsSkipTask, composer, unit);
            boolean caTaskStale = composer.changedInstance(activity);
            Object caTask = composer.nextSlot();
            if (caTaskStale || caTask == empty) {
                caTask = new CollectTask(activity, ca, null, 9);
                composer.updateSlot(caTask);
            }
            EffectsKt.launch((SuspendFunction2) caTask, composer, unit);
            // reg1State comes from the activity's UI state, not from a local slot, so it is part
            // of this task's key alongside the activity.
            boolean reg1TaskStale = composer.changedInstance(activity) | composer.changed(reg1State);
            Object reg1Task = composer.nextSlot();
            if (reg1TaskStale || reg1Task == empty) {
                reg1Task = new CollectTask(activity, reg1State, null, 10);
                composer.updateSlot(reg1Task);
            }
            EffectsKt.launch((SuspendFunction2) reg1Task, composer, unit);
            // StateSyncTask receives the activity and seven UI states, and its key list names
            // those same eight inputs one for one.
            boolean syncTaskStale = composer.changedInstance(activity) | composer.changed(loaded)
                    | composer.changed(offlineMode) | composer.changed(roaming) | composer.changed(hasNr)
                    | composer.changed(hasStarlink) | composer.changed(hasSignalBars) | composer.changed(psiSafeMode);
            Object syncTask = composer.nextSlot();
            // scsBands stays null unless the hotspot read further down has an scs config. It is
            // the second value handed to the band job launch.
            Set scsBands = null;
            if (syncTaskStale || syncTask == empty) {
                syncTask = new StateSyncTask(activity, loaded, offlineMode, roaming, hasNr, hasStarlink, hasSignalBars,
                        psiSafeMode, null);
                composer.updateSlot(syncTask);
            }
            EffectsKt.launch((SuspendFunction2) syncTask, composer, unit);
            Counter primaryCounter = activity.getUiState().primaryCounter;
            Counter secondaryCounter = activity.getUiState().secondaryCounter;
            // statusValue and primaryIndex are recomputed each pass and passed to launchWith
            // together with the refresh task.
            Object statusValue = activity.getMonitor().status.getValue();
            Integer primaryIndex = MainActivity.readPrimaryIndex(primaryCounter);
            // The key list covers every constructor argument except screenOff. screenOff is the
            // unkeyed state remembered at the top of the method, so its object does not change
            // while the slot lives.
            boolean refreshTaskStale = composer.changedInstance(activity) | composer.changed(flightMode)
                    | composer.changedInstance(session) | composer.changedInstance(onReset) | composer.changed(hasNr)
                    | composer.changed(reg1State) | composer.changed(secondaryCounter) | composer.changed(hasStarlink)
                    | composer.changed(hasSignalBars) | composer.changed(psiSafeMode);
            Object refreshTask = composer.nextSlot();
            if (refreshTaskStale || refreshTask == empty) {
                refreshTask = new RefreshTask(activity, session, flightMode, onReset, hasNr, reg1State, screenOff,
                        secondaryCounter, hasStarlink, hasSignalBars, psiSafeMode, null);
                composer.updateSlot(refreshTask);
            }
            EffectsKt.launchWith(statusValue, primaryIndex, (SuspendFunction2) refreshTask, composer);
            // owner comes from the Locals.OWNER composition local. It is both a key and the first
            // argument of launchOne, so a different owner replaces the ObserverEffect.
            ScopeOwner owner = (ScopeOwner) composer.consume(Locals.OWNER);
            boolean observerStale = composer.changed(flightMode) | composer.changed(hasNr)
                    | composer.changedInstance(session) | composer.changedInstance(activity)
                    | composer.changed(secondaryCounter) | composer.changed(primaryCounter)
                    | composer.changedInstance(owner);
            Object observer = composer.nextSlot();
            if (observerStale || observer == empty) {
                observer = new ObserverEffect(owner, session, flightMode, hasNr, activity, secondaryCounter,
                        primaryCounter);
                composer.updateSlot(observer);
            }
            EffectsKt.launchOne(owner, (Action) observer, composer);
            MutableBoolState bandAggregate = activity.getUiState().stackedBand;
            // readHotspot takes flightMode. A null result leaves range null; otherwise range is
            // built from the config's gnbId, pci and type.
            NrHotspotConfig hotspot = MainActivity.readHotspot(flightMode);
            KeyedRange range;
            if (hotspot != null) {
                range = new KeyedRange(hotspot.gnbId, hotspot.pci, hotspot.type);
            } else {
                range = null;
            }
            // readHotspot is called again here instead of reusing hotspot. scsBands is set only
            // when that result and its scs are both non-null; in every other case it stays null.
            NrHotspotConfig scsSource = MainActivity.readHotspot(flightMode);
            if (scsSource != null) {
                ScsConfig scs = scsSource.scs;
                if (scs != null) {
                    scsBands = scs.bands;
                }
            }
            // On any pass where the hotspot is non-null, range is a new KeyedRange object, and it
            // is checked with changed rather than changedInstance.
            boolean bandJobStale = composer.changed(flightMode) | composer.changedInstance(activity)
                    | composer.changed(range) | composer.changed(bandAggregate);
            Object bandJob = composer.nextSlot();
            if (bandJobStale || bandJob == empty) {
                // The job is held in a typed local so it can be both stored and assigned back to
                // bandJob. The trailing 4 is passed through as given.
                BandMenuJob job = new BandMenuJob(activity, range, flightMode, bandAggregate, null, 4);
                composer.updateSlot(job);
                bandJob = job;
            }
            // range and scsBands go to launchWith ahead of the job, and either may be null. For
            // example, when readHotspot returns null, both are null.
            EffectsKt.launchWith(range, scsBands, (SuspendFunction2) bandJob, composer);

            // Values and callbacks handed to the screen
            SimInfoMonitor sim = activity.getUiState().sim;
            boolean nrModeOn = MainActivity.readNrMode(nrMode);
            // Most flags are read through static MainActivity readers that take the state object.
            // The results are plain values that hold for this pass only.
            boolean stackedBandOn = MainActivity.readStackedBand(stackedBand);
            boolean sub45On = MainActivity.readSub45(sub4_5);
            // ctw is read with getValue directly, while most of its neighbours go through a
            // MainActivity reader.
            boolean ctwOn = (Boolean) ctw.getValue();
            boolean csfbOn = MainActivity.readCsfb(csfb);
            int vlanValue = MainActivity.readVlan(vlan);
            int htmlContentValue = MainActivity.readHtmlContent(htmlContent);
            boolean primaryOpen = MainActivity.readPrimaryExpanded(primaryExpanded);
            boolean secondaryOpen = MainActivity.readSecondaryExpanded(secondaryExpanded);
            // Toggles built with ListenerFactory are keyed only on session and activity by
            // instance. The state each one captures is a remembered, unkeyed object, so it needs
            // no key of its own, and the trailing int differs from toggle to toggle.
            boolean primaryToggleStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object primaryToggleSlot = composer.nextSlot();
            if (primaryToggleStale || primaryToggleSlot == empty) {
                primaryToggleSlot = new ListenerFactory(session, primaryExpanded, activity, 4);
                composer.updateSlot(primaryToggleSlot);
            }
            Action primaryToggle = (Action) primaryToggleSlot;
            boolean secondaryToggleStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object secondaryToggleSlot = composer.nextSlot();
            if (secondaryToggleStale || secondaryToggleSlot == empty) {
                secondaryToggleSlot = new ListenerFactory(session, secondaryExpanded, activity, 5);
                composer.updateSlot(secondaryToggleSlot);
            }
            Action secondaryToggle = (Action) secondaryToggleSlot;
            // TextTuple bundles the two expanded flags read this pass with launchAction and the
            // two expand toggles, so mainScreen receives them as one argument.
            TextTuple toggles = new TextTuple(primaryOpen, secondaryOpen, launchAction, primaryToggle, secondaryToggle);
            // The readers from here on take the UI state fields read near the top, under the local
            // names given there. reg2State and several other states are read with getValue
            // directly.
            SimSlotInfo slotInfo = MainActivity.readSlotInfo(pinned);
            Map bandMap = MainActivity.readBandMap(sim1Active);
            boolean sim2On = MainActivity.readSim2Active(sim2Active);
            int tel1Value = MainActivity.readTel1State(tel1State);
            Boolean reg1Value = MainActivity.readReg1State(reg1State);
            boolean reg2On = (Boolean) reg2State.getValue();
            List aggregateList = MainActivity.readBandAggregate(bandAggregate);
            SettingsState settings = MainActivity.readSettings(visible);
            boolean bandStackedOn = (Boolean) bandStacked.getValue();
            boolean bandLockedOn = (Boolean) bandLocked.getValue();
            boolean autoSelectOn = (Boolean) autoSelect.getValue();
            boolean caOn = (Boolean) ca.getValue();
            Set presentSet = MainActivity.readSimPresent(simPresent);
            int simCountValue = MainActivity.readSimCount(simCount);
            int simIndexValue = MainActivity.readSimIndex(simIndex);
            // readHotspot(flightMode) runs a third time. currentHotspot is what mainScreen
            // receives, and it is null whenever the reader returns null.
            NrHotspotConfig currentHotspot = MainActivity.readHotspot(flightMode);
            boolean hasNrOn = (Boolean) hasNr.getValue();
            boolean roamingOn = MainActivity.readRoaming(roaming);
            boolean psiSafeOn = MainActivity.readPsiSafeMode(psiSafeMode);
            String starlinkText = MainActivity.readStarlink(hasStarlink);
            String signalBarsText = MainActivity.readSignalBars(hasSignalBars);
            String offlineText = MainActivity.readOfflineMode(offlineMode);
            boolean loadedOn = MainActivity.readLoaded(loaded);
            boolean simActiveOn = MainActivity.readSimActive(simActive);
            boolean smsDeleteOn = MainActivity.readSmsDeleteAfterRead(smsDeleteAfterRead);
            boolean smsSkipOn = MainActivity.readSmsSkipEmpty(smsSkipEmpty);
            DisplayScale scale = MainActivity.readScale(scaleState);
            // dbEnabled is taken from ThemePrefs.isLight() on each pass and is not remembered.
            boolean dbEnabled = ThemePrefs.isLight();
            boolean screenOffOn = (Boolean) screenOff.getValue();
            // BandBinder is checked against the same inputs as the ObserverEffect above, except
            // the owner. The result goes to mainScreen as a Supplier.
            boolean refreshHotspotStale = composer.changed(flightMode) | composer.changed(hasNr)
                    | composer.changedInstance(session) | composer.changedInstance(activity)
                    | composer.changed(secondaryCounter) | composer.changed(primaryCounter);
            Object refreshHotspotSlot = composer.nextSlot();
            if (refreshHotspotStale || refreshHotspotSlot == empty) {
                refreshHotspotSlot = new BandBinder(session, flightMode, hasNr, activity, secondaryCounter,
                        primaryCounter, 2);
                composer.updateSlot(refreshHotspotSlot);
            }
            Supplier refreshHotspot = (Supplier) refreshHotspotSlot;
            // launchPicker captures the launcher derived from the unkeyed IndexedCallback near the
            // top. A different launcher instance rebuilds it.
            boolean launchPickerStale = composer.changedInstance(activity) | composer.changedInstance(launcher)
                    | composer.changedInstance(session);
            Object launchPickerSlot = composer.nextSlot();
            if (launchPickerStale || launchPickerSlot == empty) {
                launchPickerSlot = new OnFlow(activity, launcher, session, 10);
                composer.updateSlot(launchPickerSlot);
            }
            Action launchPicker = (Action) launchPickerSlot;
            boolean sessionActionStale = composer.changedInstance(activity) | composer.changedInstance(session);
            Object sessionActionSlot = composer.nextSlot();
            if (sessionActionStale || sessionActionSlot == empty) {
                // This SessionAction takes the activity first. A second one further down takes
                // session first and is kept in a separate slot.
                sessionActionSlot = new SessionAction(activity, session);
                composer.updateSlot(sessionActionSlot);
            }
            Action sessionAction = (Action) sessionActionSlot;
            boolean nrModeToggleStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object nrModeToggleSlot = composer.nextSlot();
            if (nrModeToggleStale || nrModeToggleSlot == empty) {
                nrModeToggleSlot = new ListenerFactory(session, nrMode, activity, 6);
                composer.updateSlot(nrModeToggleSlot);
            }
            Action nrModeToggle = (Action) nrModeToggleSlot;
            boolean stackedBandToggleStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object stackedBandToggleSlot = composer.nextSlot();
            if (stackedBandToggleStale || stackedBandToggleSlot == empty) {
                stackedBandToggleSlot = new ListenerFactory(session, stackedBand, activity, 7);
                composer.updateSlot(stackedBandToggleSlot);
            }
            Action stackedBandToggle = (Action) stackedBandToggleSlot;
            boolean sub45ToggleStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object sub45ToggleSlot = composer.nextSlot();
            if (sub45ToggleStale || sub45ToggleSlot == empty) {
                sub45ToggleSlot = new ListenerFactory(session, sub4_5, activity, 8);
                composer.updateSlot(sub45ToggleSlot);
            }
            Action sub45Toggle = (Action) sub45ToggleSlot;
            boolean ctwToggleStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object ctwToggleSlot = composer.nextSlot();
            if (ctwToggleStale || ctwToggleSlot == empty) {
                ctwToggleSlot = new ListenerFactory(session, ctw, activity, 9);
                composer.updateSlot(ctwToggleSlot);
            }
            Action ctwToggle = (Action) ctwToggleSlot;
            boolean csfbToggleStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object csfbToggleSlot = composer.nextSlot();
            if (csfbToggleStale || csfbToggleSlot == empty) {
                csfbToggleSlot = new ListenerFactory(session, csfb, activity, 0);
                composer.updateSlot(csfbToggleSlot);
            }
            Action csfbToggle = (Action) csfbToggleSlot;
            boolean counterActionStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object counterActionSlot = composer.nextSlot();
            if (counterActionStale || counterActionSlot == empty) {
                // This ListenerHolder receives the two Counter states and 8, unlike the
                // launchAction instance built with 9. It is keyed only on session and activity,
                // because both Counters are remembered without keys.
                ListenerHolder counterHolder = new ListenerHolder(session, htmlContent, vlan, activity, 8);
                composer.updateSlot(counterHolder);
                counterActionSlot = counterHolder;
            }
            Action counterAction = (Action) counterActionSlot;
            // ValueAction's key list names each of its eleven constructor arguments.
            boolean loadedTaskStale = composer.changed(flightMode) | composer.changed(loaded)
                    | composer.changed(offlineMode) | composer.changedInstance(session)
                    | composer.changedInstance(onReset) | composer.changedInstance(activity)
                    | composer.changed(reg1State) | composer.changed(reg2State) | composer.changed(simCount)
                    | composer.changed(simIndex) | composer.changed(simActive);
            Object loadedTaskSlot = composer.nextSlot();
            if (loadedTaskStale || loadedTaskSlot == empty) {
                loadedTaskSlot = new ValueAction(session, flightMode, loaded, offlineMode, onReset, activity, reg1State,
                        reg2State, simCount, simIndex, simActive);
                composer.updateSlot(loadedTaskSlot);
            }
            // loadedTask is cast to SuspendFunction2 and only passed on to mainScreen; this method
            // does not launch it.
            SuspendFunction2 loadedTask = (SuspendFunction2) loadedTaskSlot;
            boolean scanActionStale = composer.changed(flightMode) | composer.changed(loaded)
                    | composer.changed(offlineMode) | composer.changedInstance(session)
                    | composer.changedInstance(onReset) | composer.changedInstance(activity)
                    | composer.changed(simCount) | composer.changed(simIndex);
            Object scanActionSlot = composer.nextSlot();
            if (scanActionStale || scanActionSlot == empty) {
                scanActionSlot = new ScanRefresher(session, onReset, activity, flightMode, simCount, simIndex, loaded,
                        offlineMode);
                composer.updateSlot(scanActionSlot);
            }
            Action scanAction = (Action) scanActionSlot;
            // Three ModeRefresher instances differ only by their trailing 0, 1 and 2. Each has its
            // own slot and is checked against the same five inputs.
            boolean firstModeStale = composer.changedInstance(session) | composer.changedInstance(onReset)
                    | composer.changedInstance(activity) | composer.changed(loaded) | composer.changed(offlineMode);
            Object firstModeSlot = composer.nextSlot();
            if (firstModeStale || firstModeSlot == empty) {
                ModeRefresher modeRefresher = new ModeRefresher(session, onReset, activity, loaded, offlineMode, 0);
                composer.updateSlot(modeRefresher);
                firstModeSlot = modeRefresher;
            }
            Supplier applyFirstMode = (Supplier) firstModeSlot;
            boolean secondModeStale = composer.changedInstance(session) | composer.changedInstance(onReset)
                    | composer.changedInstance(activity) | composer.changed(loaded) | composer.changed(offlineMode);
            Object secondModeSlot = composer.nextSlot();
            if (secondModeStale || secondModeSlot == empty) {
                ModeRefresher modeRefresher = new ModeRefresher(session, onReset, activity, loaded, offlineMode, 1);
                composer.updateSlot(modeRefresher);
                secondModeSlot = modeRefresher;
            }
            Supplier applySecondMode = (Supplier) secondModeSlot;
            boolean thirdModeStale = composer.changedInstance(session) | composer.changedInstance(onReset)
                    | composer.changed(loaded) | composer.changed(offlineMode) | composer.changedInstance(activity);
            Object thirdModeSlot = composer.nextSlot();
            if (thirdModeStale || thirdModeSlot == empty) {
                ModeRefresher modeRefresher = new ModeRefresher(session, onReset, activity, loaded, offlineMode, 2);
                composer.updateSlot(modeRefresher);
                thirdModeSlot = modeRefresher;
            }
            Supplier applyThirdMode = (Supplier) thirdModeSlot;
            // FullRefresher takes twelve constructor arguments, and its key list names all twelve.
            boolean fullRefreshStale = composer.changed(flightMode) | composer.changed(hasNr)
                    | composer.changedInstance(session) | composer.changedInstance(activity)
                    | composer.changed(secondaryCounter) | composer.changed(primaryCounter) | composer.changed(loaded)
                    | composer.changed(offlineMode) | composer.changed(simPresent) | composer.changedInstance(onReset)
                    | composer.changed(simCount) | composer.changed(simIndex);
            Object fullRefreshSlot = composer.nextSlot();
            if (fullRefreshStale || fullRefreshSlot == empty) {
                fullRefreshSlot = new FullRefresher(session, simPresent, flightMode, loaded, offlineMode, hasNr, onReset,
                        simCount, simIndex, secondaryCounter, primaryCounter, activity);
                composer.updateSlot(fullRefreshSlot);
            }
            Action fullRefresh = (Action) fullRefreshSlot;
            // BandToggleTask takes the activity and two UI states, and all three are keys.
            boolean bandToggleStale = composer.changed(roaming) | composer.changed(hasNr)
                    | composer.changedInstance(activity);
            Object bandToggleSlot = composer.nextSlot();
            if (bandToggleStale || bandToggleSlot == empty) {
                bandToggleSlot = new BandToggleTask(activity, roaming, hasNr, 11);
                composer.updateSlot(bandToggleSlot);
            }
            Supplier bandToggle = (Supplier) bandToggleSlot;
            // The ValueAction2 toggles for roaming, psiSafeMode and pinned carry 27, 28 and 29.
            // Each is keyed only on its own state, so a different activity or session leaves them
            // in place.
            boolean roamingToggleStale = composer.changed(roaming);
            Object roamingToggleSlot = composer.nextSlot();
            if (roamingToggleStale || roamingToggleSlot == empty) {
                roamingToggleSlot = new ValueAction2(27, roaming);
                composer.updateSlot(roamingToggleSlot);
            }
            Supplier roamingToggle = (Supplier) roamingToggleSlot;
            boolean psiSafeToggleStale = composer.changed(psiSafeMode);
            Object psiSafeToggleSlot = composer.nextSlot();
            if (psiSafeToggleStale || psiSafeToggleSlot == empty) {
                psiSafeToggleSlot = new ValueAction2(28, psiSafeMode);
                composer.updateSlot(psiSafeToggleSlot);
            }
            Supplier psiSafeToggle = (Supplier) psiSafeToggleSlot;
            // PairToggle receives offlineMode and simActive and is keyed on both.
            boolean offlineToggleStale = composer.changed(offlineMode) | composer.changed(simActive);
            Object offlineToggleSlot = composer.nextSlot();
            if (offlineToggleStale || offlineToggleSlot == empty) {
                offlineToggleSlot = new PairToggle(0, offlineMode, simActive);
                composer.updateSlot(offlineToggleSlot);
            }
            Supplier offlineToggle = (Supplier) offlineToggleSlot;
            boolean smsDeleteToggleStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object smsDeleteToggleSlot = composer.nextSlot();
            if (smsDeleteToggleStale || smsDeleteToggleSlot == empty) {
                smsDeleteToggleSlot = new ListenerFactory(session, smsDeleteAfterRead, activity, 1);
                composer.updateSlot(smsDeleteToggleSlot);
            }
            Action smsDeleteToggle = (Action) smsDeleteToggleSlot;
            boolean smsSkipToggleStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object smsSkipToggleSlot = composer.nextSlot();
            if (smsSkipToggleStale || smsSkipToggleSlot == empty) {
                smsSkipToggleSlot = new ListenerFactory(session, smsSkipEmpty, activity, 2);
                composer.updateSlot(smsSkipToggleSlot);
            }
            Action smsSkipToggle = (Action) smsSkipToggleSlot;
            // The scale action is keyed only on the activity. scaleState is this object's payload
            // and is captured when the slot is first filled or the activity changes.
            boolean scaleActionStale = composer.changedInstance(activity);
            Object scaleActionSlot = composer.nextSlot();
            if (scaleActionStale || scaleActionSlot == empty) {
                scaleActionSlot = new Function3Holder(19, activity, scaleState);
                composer.updateSlot(scaleActionSlot);
            }
            Action scaleAction = (Action) scaleActionSlot;
            boolean activityActionStale = composer.changedInstance(activity);
            Object activityActionSlot = composer.nextSlot();
            if (activityActionStale || activityActionSlot == empty) {
                activityActionSlot = new ActivityAction(activity, 0);
                composer.updateSlot(activityActionSlot);
            }
            Action activityAction = (Action) activityActionSlot;
            boolean screenOffToggleStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object screenOffToggleSlot = composer.nextSlot();
            if (screenOffToggleStale || screenOffToggleSlot == empty) {
                // StateAction with 0 binds screenOff. The ones with 1 to 4 below bind bandStacked,
                // bandLocked, autoSelect and ca, all with the same session and activity keys.
                screenOffToggleSlot = new StateAction(session, screenOff, activity, 0);
                composer.updateSlot(screenOffToggleSlot);
            }
            Supplier screenOffToggle = (Supplier) screenOffToggleSlot;
            // Listener2 is keyed on all five of its object arguments; the trailing 5 is passed
            // through as given.
            boolean tel2ActionStale = composer.changed(tel2State) | composer.changed(flightMode)
                    | composer.changedInstance(session) | composer.changedInstance(onReset)
                    | composer.changedInstance(activity);
            Object tel2ActionSlot = composer.nextSlot();
            if (tel2ActionStale || tel2ActionSlot == empty) {
                Listener2 tel2Listener = new Listener2(session, tel2State, flightMode, onReset, activity, 5);
                composer.updateSlot(tel2Listener);
                tel2ActionSlot = tel2Listener;
            }
            Action tel2Action = (Action) tel2ActionSlot;
            // DualRefresher is cast to Function3Wrapper rather than to Action or Supplier, and all
            // eight of its arguments are keys.
            boolean slotRefreshStale = composer.changed(flightMode) | composer.changed(loaded)
                    | composer.changed(offlineMode) | composer.changedInstance(session)
                    | composer.changedInstance(onReset) | composer.changedInstance(activity)
                    | composer.changed(sim1Active) | composer.changed(pinned);
            Object slotRefreshSlot = composer.nextSlot();
            if (slotRefreshStale || slotRefreshSlot == empty) {
                slotRefreshSlot = new DualRefresher(session, onReset, activity, sim1Active, pinned, flightMode, loaded,
                        offlineMode);
                composer.updateSlot(slotRefreshSlot);
            }
            Function3Wrapper slotRefresh = (Function3Wrapper) slotRefreshSlot;
            // Four ResetAction instances, with 0 to 3 as the last argument, share one set of six
            // keys and fill four consecutive slots. Each check sits directly before its own
            // nextSlot.
            boolean resetFirstStale = composer.changed(flightMode) | composer.changed(loaded)
                    | composer.changed(offlineMode) | composer.changedInstance(session)
                    | composer.changedInstance(onReset) | composer.changedInstance(activity);
            Object resetFirstSlot = composer.nextSlot();
            if (resetFirstStale || resetFirstSlot == empty) {
                ResetAction reset = new ResetAction(session, onReset, activity, flightMode, loaded, offlineMode, 0);
                composer.updateSlot(reset);
                resetFirstSlot = reset;
            }
            Action resetFirst = (Action) resetFirstSlot;
            boolean resetSecondStale = composer.changed(flightMode) | composer.changed(loaded)
                    | composer.changed(offlineMode) | composer.changedInstance(session)
                    | composer.changedInstance(onReset) | composer.changedInstance(activity);
            Object resetSecondSlot = composer.nextSlot();
            if (resetSecondStale || resetSecondSlot == empty) {
                ResetAction reset = new ResetAction(session, onReset, activity, flightMode, loaded, offlineMode, 1);
                composer.updateSlot(reset);
                resetSecondSlot = reset;
            }
            Action resetSecond = (Action) resetSecondSlot;
            boolean resetThirdStale = composer.changed(flightMode) | composer.changed(loaded)
                    | composer.changed(offlineMode) | composer.changedInstance(session)
                    | composer.changedInstance(onReset) | composer.changedInstance(activity);
            Object resetThirdSlot = composer.nextSlot();
            if (resetThirdStale || resetThirdSlot == empty) {
                ResetAction reset = new ResetAction(session, onReset, activity, flightMode, loaded, offlineMode, 2);
                composer.updateSlot(reset);
                resetThirdSlot = reset;
            }
            Action resetThird = (Action) resetThirdSlot;
            boolean resetFourthStale = composer.changed(flightMode) | composer.changed(loaded)
                    | composer.changed(offlineMode) | composer.changedInstance(session)
                    | composer.changedInstance(onReset) | composer.changedInstance(activity);
            Object resetFourthSlot = composer.nextSlot();
            if (resetFourthStale || resetFourthSlot == empty) {
                ResetAction reset = new ResetAction(session, onReset, activity, flightMode, loaded, offlineMode, 3);
                composer.updateSlot(reset);
                resetFourthSlot = reset;
            }
            Action resetFourth = (Action) resetFourthSlot;
            boolean pinnedToggleStale = composer.changed(pinned);
            Object pinnedToggleSlot = composer.nextSlot();
            if (pinnedToggleStale || pinnedToggleSlot == empty) {
                pinnedToggleSlot = new ValueAction2(29, pinned);
                composer.updateSlot(pinnedToggleSlot);
            }
            Supplier pinnedToggle = (Supplier) pinnedToggleSlot;
            boolean sim1ActionStale = composer.changedInstance(session) | composer.changedInstance(activity)
                    | composer.changed(sim1Active);
            Object sim1ActionSlot = composer.nextSlot();
            if (sim1ActionStale || sim1ActionSlot == empty) {
                // This ListenerFactory uses the three-argument form with no trailing int. Unlike
                // the other toggles, it adds sim1Active itself to the keys.
                sim1ActionSlot = new ListenerFactory(session, activity, sim1Active);
                composer.updateSlot(sim1ActionSlot);
            }
            Action sim1Action = (Action) sim1ActionSlot;
            // ApplyAction takes twelve constructor arguments, and the key list names every one.
            boolean applyAllStale = composer.changed(tel2State) | composer.changed(flightMode) | composer.changed(hasNr)
                    | composer.changedInstance(session) | composer.changedInstance(activity)
                    | composer.changed(secondaryCounter) | composer.changed(primaryCounter) | composer.changed(loaded)
                    | composer.changed(offlineMode) | composer.changed(sim2Active) | composer.changedInstance(onReset)
                    | composer.changed(tel1State);
            Object applyAllSlot = composer.nextSlot();
            if (applyAllStale || applyAllSlot == empty) {
                applyAllSlot = new ApplyAction(session, sim2Active, flightMode, loaded, offlineMode, hasNr, onReset,
                        tel2State, tel1State, secondaryCounter, primaryCounter, activity);
                composer.updateSlot(applyAllSlot);
            }
            Supplier applyAll = (Supplier) applyAllSlot;
            boolean sessionReverseStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object sessionReverseSlot = composer.nextSlot();
            if (sessionReverseStale || sessionReverseSlot == empty) {
                // Session comes first here, the reverse of the earlier SessionAction, and the two
                // live in separate slots.
                sessionReverseSlot = new SessionAction(session, activity);
                composer.updateSlot(sessionReverseSlot);
            }
            Action sessionReverseAction = (Action) sessionReverseSlot;
            boolean pairActionStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object pairActionSlot = composer.nextSlot();
            if (pairActionStale || pairActionSlot == empty) {
                // PairAction gets 13 and is keyed on session and activity by instance.
                pairActionSlot = new PairAction(13, session, activity);
                composer.updateSlot(pairActionSlot);
            }
            Supplier pairAction = (Supplier) pairActionSlot;
            boolean bandStackedToggleStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object bandStackedToggleSlot = composer.nextSlot();
            if (bandStackedToggleStale || bandStackedToggleSlot == empty) {
                bandStackedToggleSlot = new StateAction(session, bandStacked, activity, 1);
                composer.updateSlot(bandStackedToggleSlot);
            }
            Supplier bandStackedToggle = (Supplier) bandStackedToggleSlot;
            boolean bandLockedToggleStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object bandLockedToggleSlot = composer.nextSlot();
            if (bandLockedToggleStale || bandLockedToggleSlot == empty) {
                bandLockedToggleSlot = new StateAction(session, bandLocked, activity, 2);
                composer.updateSlot(bandLockedToggleSlot);
            }
            Supplier bandLockedToggle = (Supplier) bandLockedToggleSlot;
            boolean autoSelectToggleStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object autoSelectToggleSlot = composer.nextSlot();
            if (autoSelectToggleStale || autoSelectToggleSlot == empty) {
                autoSelectToggleSlot = new StateAction(session, autoSelect, activity, 3);
                composer.updateSlot(autoSelectToggleSlot);
            }
            Supplier autoSelectToggle = (Supplier) autoSelectToggleSlot;
            boolean caToggleStale = composer.changedInstance(session) | composer.changedInstance(activity);
            Object caToggleSlot = composer.nextSlot();
            if (caToggleStale || caToggleSlot == empty) {
                // The ca toggle never gets a local; the slot object is cast to Supplier inside the
                // mainScreen call.
                caToggleSlot = new StateAction(session, ca, activity, 4);
                composer.updateSlot(caToggleSlot);
            }
            // mainScreen receives every value read and every callback remembered above, plus the
            // composer and the literal 8. Many neighbouring parameters share a type, such as runs
            // of booleans, Actions and Suppliers, so the compiler will not catch two of them
            // swapped in this call.
            MainScreenKt.mainScreen(sim, refreshHotspot, launchPicker, toggles, sessionAction, nrModeOn, nrModeToggle,
                    stackedBandOn, stackedBandToggle, sub45On, sub45Toggle, ctwOn, ctwToggle, csfbOn, csfbToggle,
                    vlanValue, htmlContentValue, counterAction, loadedTask, scanAction, applyFirstMode, applySecondMode,
                    applyThirdMode, presentSet, fullRefresh, simCountValue, simIndexValue, currentHotspot, hasNrOn,
                    roamingOn, bandToggle, roamingToggle, psiSafeOn, starlinkText, signalBarsText, psiSafeToggle, holder,
                    offlineText, loadedOn, simActiveOn, offlineToggle, smsDeleteOn, smsDeleteToggle, flag, smsSkipOn,
                    smsSkipToggle, scale, scaleAction, dbEnabled, activityAction, screenOffOn, screenOffToggle,
                    tel2Action, slotRefresh, resetFirst, resetSecond, resetThird, resetFourth, slotInfo, pinnedToggle,
                    bandMap, sim1Action, sim2On, applyAll, tel1Value, reg1Value, reg2On, aggregateList, settings,
                    sessionReverseAction, pairAction, bandStackedOn, bandStackedToggle, bandLockedOn, bandLockedToggle,
                    autoSelectOn, autoSelectToggle, caOn, (Supplier) caToggleSlot, composer, 8);
            // Returning here keeps endSkip on the skipped path only.
            return unit;
        }
        // Reached only when shouldSkip returned false; no slot was read on this pass.
        composer.endSkip();
        return unit;
    }

    /**
     * Entry point from SuspendFunction2, dispatching on kind. Every branch treats arg1 as the
     * Composer and arg2 as an Integer. Kind 1 hands off to composeContent; the others draw one row
     * and return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                // For kind 0, target holds the Supplier and payload the Action, as set by the
                // boolean-first constructor.
                Supplier onFlip = (Supplier) target;
                Action onChange = (Action) payload;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The getClass() call above throws on a null arg2, whose value is otherwise
                // unused. The row gets its flag word from changedFlags(49) rather than from the
                // incoming bits.
                CellLockUiKt.switchRow(flag, onFlip, onChange, composer, ComposeUtils.changedFlags(49));
                return Unit.INSTANCE;
            }
            case 1:
                return composeContent(arg1, arg2);
            // Handles kind 2 and any other value. The casts rely on the String constructor having
            // filled the fields.
            default: {
                String label = (String) target;
                Action onChange = (Action) payload;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Same shape as the kind 0 branch, but the label comes first and changedFlags(1)
                // supplies the flag word.
                LabelField.labelRow(label, flag, onChange, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds a kind 2 instance for a labelled row, drawn through LabelField.labelRow.
     */
    public BandMenuComposable(String target, boolean flag, Action payload, int marker) {
        this.kind = 2;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * Builds a kind 0 instance for a switch row. flag is the boolean passed first to switchRow,
     * ahead of the Supplier and the Action.
     */
    public BandMenuComposable(boolean flag, Supplier target, Action payload, int marker) {
        this.kind = 0;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }
}
