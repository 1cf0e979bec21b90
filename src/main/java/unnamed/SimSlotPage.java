/*
 * Renders one page of a horizontal pager that shows a SIM slot's status, as a composable lambda.
 * The page index maps to a slot number, and a page state is derived from the shared pagerState
 * flow, overlaid with live subscription data when the slot is the active one. Each page emits a
 * clickable column layout node and then takes one branch: a placeholder for a missing second slot,
 * a message for a disabled or absent first SIM, a progress indicator while nothing is known, a
 * plain message, or the full slot content with a history list. Every startGroup and startNode
 * needs its matching endGroup on the same path.
 */
package unnamed;

import dev.qcom.bandmenu.staging.R;

import java.util.List;

public final class SimSlotPage implements QuadFunction {
    /**
     * Added to pageIndex + 1 to give the slot number, so with slotIndex 0, page 0 shows slot 1.
     */
    public final int slotIndex;
    public final SimSubscription simSubscription;
    /**
     * Holds the PlaybackState shared by all pages: the active slot, the per-slot entries and the
     * per-slot history.
     */
    public final MutableStateFlow pagerState;
    public final SlotSelector simInfo;
    public final boolean hasSecondSlot;
    public final SimCardStatus simStatus;
    /**
     * Bar width used for slot 2, while firstSlotWidth is used for every other slot.
     */
    public final int secondSlotWidth;
    public final int firstSlotWidth;
    /**
     * Holds the Timeline that is sliced for the active slot, and it may hold null.
     */
    public final MutableStateFlow selectionRange;
    public final boolean showCarrier;
    public final boolean showDivider;
    public final boolean showIcon;
    public final PaletteSpec colorScheme;
    public final boolean showNetwork;
    public final SlotCallback callback;

    public SimSlotPage(int slotIndex, SimSubscription simSubscription, MutableStateFlow pagerState,
                SlotSelector simInfo, boolean hasSecondSlot, SimCardStatus simStatus,
                int secondSlotWidth, int firstSlotWidth,
                MutableStateFlow selectionRange, boolean showCarrier,
                boolean showDivider, boolean showIcon,
                PaletteSpec colorScheme, boolean showNetwork,
                SlotCallback callback) {
        this.slotIndex = slotIndex;
        this.simSubscription = simSubscription;
        this.pagerState = pagerState;
        this.simInfo = simInfo;
        this.hasSecondSlot = hasSecondSlot;
        this.simStatus = simStatus;
        this.secondSlotWidth = secondSlotWidth;
        this.firstSlotWidth = firstSlotWidth;
        this.selectionRange = selectionRange;
        this.showCarrier = showCarrier;
        this.showDivider = showDivider;
        this.showIcon = showIcon;
        this.colorScheme = colorScheme;
        this.showNetwork = showNetwork;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object $this$HorizontalPager, Object pageIndex, Object composerArg, Object changed) {
        PageScope $this$HorizontalPager2 = (PageScope) $this$HorizontalPager;
        int pageIndex2 = ((Integer) pageIndex);
        Composer composer = (Composer) composerArg;
        int changed2 = ((Integer) changed);

        $this$HorizontalPager2.getClass();

        // If neither bit 16 nor bit 32 is already set for pageIndex, the composer is asked
        // directly, and the code sets 32 when pageIndex changed and 16 when it did not.
        if ((changed2 & 48) == 0) {
            changed2 |= composer.changedInt(pageIndex2) ? 32 : 16;
        }

        // (changed2 & 145) equals 144 only when bits 16 and 128 are set and bit 1 is clear, and
        // otherwise the body must run. The composer may still skip it when it allows skipping.
        if (composer.shouldExecute(changed2 & 1, ((changed2 & 145) != 144))) {
            // Example: slotIndex 0 and pageIndex 1 give slot 2.
            int slot = slotIndex + pageIndex2 + 1;
            PlaybackState pageState;

            // For the active slot with a live subscription, the current state is copied with the
            // subscription's current status value and its detail.
            if (slot == ((PlaybackState) pagerState.getValue()).activeSlot && simSubscription != null) {
                PlaybackState current = (PlaybackState) pagerState.getValue();

                CellularStatus cellularStatus = (CellularStatus) simSubscription.statusFlow.getValue();

                pageState = PlaybackState.copy(current, 0, cellularStatus,
                        (simSubscription.detail), null,
                        false, false, null, false,
                        null, false, null, null, null,
                        null, false, null, 65521);
            } else if (slot == ((PlaybackState) pagerState.getValue()).activeSlot) {
                // For the active slot without a subscription, the shared state is used unchanged.
                pageState = (PlaybackState) pagerState.getValue();
            } else {
                // Any other slot is copied with its own number and with the status and label from
                // its slot entry, where a missing entry gives null for both.
                PlaybackState a = (PlaybackState) pagerState.getValue();
                SlotEntry b2 = (SlotEntry) ((PlaybackState) pagerState.getValue()).slotEntries.get(slot);
                CellularStatus a3 = b2 != null ? b2.status : null;
                SlotEntry b3 = (SlotEntry) ((PlaybackState) pagerState.getValue()).slotEntries.get(slot);

                pageState = PlaybackState.copy(a, slot, a3,
                        b3 != null ? b3.label : null, null, false,
                        false, null, false, null, false, null,
                        null, null, null, false,
                        null, 65520);
            }

            // Builds the modifier chain for the page column: padding, then wrap-content height at
            // start bias, and below that a click handler.
            UiModifier paddedTextField = SizeModifiers.wrapContentHeight(DelayKt.paddedTextField(Dispatchers.EMPTY, 16.0f, 0.0F, 2), WindowHelper.START_BIAS, true);
            // This is true only when bit 32 above reported a pageIndex change.
            boolean changedInstance = (changed2 & 112) == 32;

            Object rememberedValue = composer.rememberedValue();
            EmptySlot empty = ComposerDefaults.EMPTY;

            // The click handler is remembered across recompositions and is rebuilt on first
            // composition (the EMPTY sentinel) or when pageIndex changed.
            if (changedInstance || rememberedValue == empty) {
                rememberedValue = new IndexedCallback(simInfo, pageIndex2, 1);
                composer.updateRememberedValue(rememberedValue);
            }

            UiModifier slotClickableWithCallback = Preconditions.withHandler(paddedTextField, (Action) rememberedValue);

            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(DelayKt.topArrangement, WindowHelper.TOP_BIAS, composer, 0);

            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);

            Flow2 locals = composer.currentLocals();

            UiModifier materialized = CoroutineBuilderKt.materialize(composer, slotClickableWithCallback);

            LayoutNodeHelpers.COMPANION.getClass();

            NodeFactory constructor = LayoutNode.CONSTRUCTOR;
            // Opens a layout node, creating it when inserting and reusing the existing one
            // otherwise. The composer.endGroup(true) at the end of the body closes it.
            composer.startNode();

            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeSetter setMeasurePolicy = LayoutNode.SET_MEASURE_POLICY;
            // Setters run in the order measure policy, locals, key hash, modifier, and the nested
            // box below repeats the same order.
            Updater.set(setMeasurePolicy, composer, columnPolicy);

            NodeSetter setLocals = LayoutNode.SET_LOCALS;
            Updater.set(setLocals, composer, locals);

            Integer valueOf = compositeKeyHash;
            NodeSetter setKeyHash = LayoutNode.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, valueOf);

            NodeCallback applyKeyHash = LayoutNode.APPLY_KEY_HASH;
            Updater.applyKeyHash(applyKeyHash, composer);

            NodeSetter setModifier = LayoutNode.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);

            // The status and message of the derived page state decide which branch runs below.
            CellularStatus cellularStatus2 = pageState.status;
            String fallbackText = pageState.message;
            int i;

            // Slot 2 on a device without a second slot shows a placeholder instead of data.
            if (slot == 2 && !hasSecondSlot) {
                i = 1454648387;
                composer.startGroup(i);
                BandComposables.secondSlotPlaceholder(0, composer);
                composer.endGroup(false);
            } else {
                SimCardStatus simStatus = this.simStatus;

                // These SIM checks come before the status checks, so a disabled or missing SIM in
                // slot 1 shows its message even when a status exists.
                if (slot == 1 && simStatus == SimCardStatus.DISABLED) {
                    i = 1454652511;
                    composer.startGroup(i);
                    PlaybackController.messageText(SampleRepositoryKt.stringResource(R.string.net_sim1_off, composer), composer, 0);
                    composer.endGroup(false);
                } else if (slot == 1 && simStatus == SimCardStatus.NO_SIM) {
                    i = 1454657443;
                    composer.startGroup(i);
                    PlaybackController.messageText(SampleRepositoryKt.stringResource(R.string.net_no_sim_slot1, composer), composer, 0);
                    composer.endGroup(false);
                } else if (cellularStatus2 == null && fallbackText == null) {
                    i = 1454661483;
                    composer.startGroup(i);

                    UiModifier then = DelayKt.height(SizeModifiers.fillMaxWidth(Dispatchers.EMPTY, 1.0F), 48.0F);
                    BoxPolicy boxAlignment = BoxPolicies.boxPolicy(WindowHelper.CENTER, false);
                    int compositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
                    Flow2 boxLocals = composer.currentLocals();
                    UiModifier materialized2 = CoroutineBuilderKt.materialize(composer, then);
                    composer.startNode();

                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    Updater.set(setMeasurePolicy, composer, boxAlignment);
                    Updater.set(setLocals, composer, boxLocals);
                    Formatter.updateKeyHash(compositeKeyHash2, composer, setKeyHash, composer, applyKeyHash);
                    Updater.set(setModifier, composer, materialized2);
                    SampleFilterKt.progressIndicator(null, null, 0.0F, 0.0F, composer, 0);
                    // endGroup(true) closes the box node, and endGroup(false) then closes this
                    // branch's group.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else if (cellularStatus2 == null) {
                    i = 1454665835;
                    composer.startGroup(i);

                    // fallbackText is non-null here because the previous branch caught the case
                    // where both values are null.
                    fallbackText.getClass();
                    PlaybackController.messageText(fallbackText, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(2145072180);

                    // The status timestamp anchors the history window sliced below.
                    long timestamp = cellularStatus2.timestamp;

                    Timeline timeline = (Timeline) selectionRange.getValue();
                    List snapshots;

                    // Only for the active subscribed slot with a timeline is the list remembered,
                    // and it is sliced again only when the timeline object or the timestamp
                    // changes.
                    if (slot == ((PlaybackState) pagerState.getValue()).activeSlot && simSubscription != null && timeline != null) {
                        composer.startGroup(2145459835);

                        boolean timelineChanged = composer.changedObject(timeline);
                        boolean keyChanged = composer.changedLong(timestamp);

                        boolean changedResult = timelineChanged | keyChanged;
                        Object cached = composer.rememberedValue();

                        if (changedResult || cached == empty) {
                            // The window runs from 122500 before the timestamp to 62500 after it,
                            // so a timestamp of 1000000 gives 877500 to 1062500.
                            cached = timeline.slice(timestamp - 122500L, timestamp + 62500L);

                            composer.updateRememberedValue(cached);
                        }

                        snapshots = (List) cached;
                        composer.endGroup(false);
                    } else {
                        // Other slots open and close an empty group, then read the stored history
                        // for the slot, falling back to an empty list.
                        i = 1454686391;
                        composer.startGroup(i);

                        composer.endGroup(false);
                        List historical = (List) ((PlaybackState) pagerState.getValue()).history.get(slot);
                        snapshots = historical != null ? historical : EmptyCollections.LIST;
                    }

                    // Slot 2 takes secondSlotWidth, and slot 1 or 3 takes firstSlotWidth.
                    int barWidth = slot == 2 ? secondSlotWidth : firstSlotWidth;
                    boolean isActiveSlot = slot == ((PlaybackState) pagerState.getValue()).activeSlot && simSubscription != null;

                    int i3 = 351857837;
                    // Provides isActiveSlot through a composition local to the slot content. That
                    // content receives the status, derived state, display flags, snapshots, bar
                    // width, colors, page index and callback.
                    Preconditions.provideValue(LocalFlags.activeSlotLocal.provides(isActiveSlot), EffectsKt.composableLambda(i3,
                            new SlotContent(
                                    cellularStatus2,
                                    pageState,
                                    showCarrier,
                                    showDivider,
                                    snapshots,
                                    showIcon,
                                    barWidth,
                                    colorScheme,
                                    showNetwork,
                                    pageIndex2,
                                    callback
                            ), composer), composer, 56);
                    composer.endGroup(false);
                }
            }

            // Closes the column layout node opened before the branches.
            composer.endGroup(true);
        } else {
            // When skipped, the page keeps its previous output.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
