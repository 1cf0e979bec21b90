package unnamed

import dev.qcom.bandmenu.staging.R

/** Composable building blocks of the band menu screen. */
abstract class BandComposables {

    companion object {

        @JvmField
        var cache: ScreenCache? = null

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var config: ScreenConfig

        lateinit var byteTable: ByteArray

        lateinit var auxByteTable: ByteArray

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun BandMenuPanel(
            state: BandScreenState,
            source: BandSource,
            deviceBands: DeviceBands,
            syncEnabled: Boolean,
            splitNr: Boolean,
            modemBands: ModemBands,
            refreshKey: Int,
            showQuickSelect: Boolean,
            showUsageSetting: Boolean,
            showNrMode: Boolean,
            nrModeEnabled: Boolean,
            composer: UiComposer,
            changed: Int
        ) {
            // Read once so every remembered computation below sees the same four sets in a single
            // pass.
            val deviceLte = deviceBands.lte
            val deviceWcdma = deviceBands.wcdma
            val deviceGsm = deviceBands.gsm
            val deviceNr = deviceBands.nr
            // Pairs with endRestartGroup at the bottom. The key must stay stable so the composer
            // can match this group across recompositions.
            composer.startRestartGroup(-13286472)
            // Dirty bits per parameter: "changed" pattern in the low bit of each slot
            val dirty = changed or
                (if (composer.changed(state)) 4 else 2) or
                (if (composer.changed(source)) 32 else 16) or
                (if (composer.changed(deviceBands)) 256 else 128) or
                (if (composer.changed(syncEnabled)) 2048 else 1024) or
                (if (composer.changed(splitNr)) 16384 else 8192) or
                (if (composer.changed(modemBands)) 131072 else 65536) or
                (if (composer.changed(refreshKey)) 1048576 else 524288) or
                (if (composer.changed(showQuickSelect)) 8388608 else 4194304) or
                (if (composer.changed(showUsageSetting)) 67108864 else 33554432) or
                (if (composer.changed(showNrMode)) 536870912 else 268435456)
            // Ten parameters at 3 bits each plus bit 0 use 31 bits of dirty, so nrModeEnabled gets
            // its own Int with the same 2 = same, 4 = changed pattern.
            val nrModeDirty: Int
            if (composer.changed(nrModeEnabled)) {
                nrModeDirty = 4
            } else {
                nrModeDirty = 2
            }
            // The body is skipped only when nothing forces it. The mask 0x12492493 keeps bit 0
            // plus the "same" bit of each 3-bit slot. 306783378 is 0x12492492, every slot
            // reporting "same" with bit 0 clear. Any changed slot, or nrModeEnabled not reporting
            // 2, runs the body.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (nrModeDirty and 3) != 2)) {
                val haptics = composer.consume(UiLocals.haptics) as Haptics
                // 0x380 is the deviceBands slot and 0x70000 the modemBands slot. The middle bit
                // (256, 131072) marks "changed", so a change in either rebuilds every band
                // intersection below.
                val deviceBandsBits = dirty and 0x380
                val modemBandsBits = dirty and 0x70000
                val bandsChanged = deviceBandsBits == 256 || modemBandsBits == 131072
                val empty = Slots.empty

                // Remembered slots are positional: the calls below must run in the same order on
                // every pass. Empty is the sentinel a slot holds on first composition, so each
                // value is computed at least once.
                var gsmValue: Any? = composer.rememberedValue()
                if (bandsChanged || gsmValue === empty) {
                    // Only bands both the device and the modem report are offered. An empty result
                    // hides that RAT's section further down.
                    gsmValue = deviceGsm.intersect(modemBands.gsm)
                    composer.updateRememberedValue(gsmValue)
                }
                val gsmSet = gsmValue as Set<*>

                var wcdmaValue: Any? = composer.rememberedValue()
                if (bandsChanged || wcdmaValue === empty) {
                    wcdmaValue = deviceWcdma.intersect(modemBands.wcdma)
                    composer.updateRememberedValue(wcdmaValue)
                }
                val wcdmaSet = wcdmaValue as Set<*>

                var lteValue: Any? = composer.rememberedValue()
                if (bandsChanged || lteValue === empty) {
                    lteValue = deviceLte.intersect(modemBands.lte)
                    composer.updateRememberedValue(lteValue)
                }
                val lteSet = lteValue as Set<*>

                var nsaValue: Any? = composer.rememberedValue()
                if (bandsChanged || nsaValue === empty) {
                    nsaValue = deviceNr.intersect(modemBands.nrNsa)
                    composer.updateRememberedValue(nsaValue)
                }
                val nsaSet = nsaValue as Set<*>

                var saValue: Any? = composer.rememberedValue()
                if (bandsChanged || saValue === empty) {
                    saValue = deviceNr.intersect(modemBands.nrSa)
                    composer.updateRememberedValue(saValue)
                }
                val saSet = saValue as Set<*>

                var nrValue: Any? = composer.rememberedValue()
                if (bandsChanged || nrValue === empty) {
                    // NR is shown against the union of NSA and SA modem bands. For example device
                    // {1, 78}, NSA {78}, SA {1} gives {1, 78}.
                    val modemNr = modemBands.nrNsa + modemBands.nrSa
                    nrValue = deviceNr.intersect(modemNr)
                    composer.updateRememberedValue(nrValue)
                }
                val nrSet = nrValue as Set<*>

                // Lists are rebuilt only when the set itself changed, so the grids keep a stable
                // list while the intersections are unchanged.
                val gsmChanged = composer.changed(gsmSet)
                var gsmListValue: Any? = composer.rememberedValue()
                if (gsmChanged || gsmListValue === empty) {
                    gsmListValue = gsmSet.toList()
                    composer.updateRememberedValue(gsmListValue)
                }
                val gsmList = gsmListValue as List<*>

                val wcdmaChanged = composer.changed(wcdmaSet)
                var wcdmaListValue: Any? = composer.rememberedValue()
                if (wcdmaChanged || wcdmaListValue === empty) {
                    wcdmaListValue = wcdmaSet.toList()
                    composer.updateRememberedValue(wcdmaListValue)
                }
                val wcdmaList = wcdmaListValue as List<*>

                val lteChanged = composer.changed(lteSet)
                var lteListValue: Any? = composer.rememberedValue()
                if (lteChanged || lteListValue === empty) {
                    lteListValue = lteSet.toList()
                    composer.updateRememberedValue(lteListValue)
                }
                val lteList = lteListValue as List<*>

                val nsaChanged = composer.changed(nsaSet)
                var nsaListValue: Any? = composer.rememberedValue()
                if (nsaChanged || nsaListValue === empty) {
                    nsaListValue = nsaSet.toList()
                    composer.updateRememberedValue(nsaListValue)
                }
                val nsaList = nsaListValue as List<*>

                val saChanged = composer.changed(saSet)
                var saListValue: Any? = composer.rememberedValue()
                if (saChanged || saListValue === empty) {
                    saListValue = saSet.toList()
                    composer.updateRememberedValue(saListValue)
                }
                val saList = saListValue as List<*>

                val nrChanged = composer.changed(nrSet)
                var nrListValue: Any? = composer.rememberedValue()
                if (nrChanged || nrListValue === empty) {
                    nrListValue = nrSet.toList()
                    composer.updateRememberedValue(nrListValue)
                }
                val nrList = nrListValue as List<*>

                // Slot masks for splitNr (0xe000), syncEnabled (0x1c00) and state (0xe). The
                // values 16384, 2048 and 4 are the "changed" bit of each.
                val splitBits = dirty and 0xe000
                val syncBits = dirty and 0x1c00
                val stateBits = dirty and 0xe
                var modeEffect: Any? = composer.rememberedValue()
                // The effect object is rebuilt when any value it captures changes. Otherwise it
                // would keep running against stale splitNr, syncEnabled or state.
                if (splitBits == 16384 || syncBits == 2048 || stateBits == 4 || modeEffect === empty) {
                    modeEffect = NrSplitEffect(splitNr, syncEnabled, state, null)
                    composer.updateRememberedValue(modeEffect)
                }
                // Keyed on splitNr, so flipping it restarts the effect.
                ComposeHelpers.launchedEffect(modeEffect as EffectBlock, composer, splitNr)

                val sourceBits = dirty and 0x70
                var loadEffect: Any? = composer.rememberedValue()
                // Rebuilt when syncEnabled, source or state changes, for the same reason as the
                // mode effect.
                if (syncBits == 2048 || sourceBits == 32 || stateBits == 4 || loadEffect === empty) {
                    loadEffect = BandSourceEffect(source, state, syncEnabled, null)
                    composer.updateRememberedValue(loadEffect)
                }
                // Keyed on source and refreshKey. Bumping refreshKey with the same source restarts
                // the load.
                ComposeHelpers.launchedEffect(source, refreshKey, loadEffect as EffectBlock, composer)

                // Column node
                val modifier = ModifierRoot.instance
                val columnModifier = SizeModifiers.fillMaxWidth(modifier)
                val policy = ColumnPolicies.columnPolicy(Layouts.top, Alignments.start, composer, 0)
                val keyHash = currentKeyHash(composer).hashCode()
                val locals = composer.currentLocals()
                val materialized = UiParts.materialize(composer, columnModifier)
                val factory = NodeUpdaters.constructor
                // A node is created on first insertion and reused on later passes. Measure policy,
                // locals and key hash are set before onAttach, and the modifier after it. This
                // keeps the order each updater expects.
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeOps.set(NodeUpdaters.setMeasurePolicy, composer, policy)
                NodeOps.set(NodeUpdaters.setLocals, composer, locals)
                NodeOps.set(NodeUpdaters.setKeyHash, composer, keyHash)
                NodeOps.applyUpdater(NodeUpdaters.onAttach, composer)
                NodeOps.set(NodeUpdaters.setModifier, composer, materialized)

                // Radio technologies the device has bands for
                val shownRats = ArrayList<Rat>()
                for (rat in Rat.entries) {
                    // Rat ordinal maps to the device set as 0 GSM, 1 WCDMA, 2 LTE, 3 NR.
                    // Reordering Rat entries would pair a RAT with the wrong bands.
                    val available = when (rat.ordinal) {
                        0 -> deviceGsm
                        1 -> deviceWcdma
                        2 -> deviceLte
                        3 -> deviceNr
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A RAT with no device bands is not listed, and its auto state is ignored by
                    // allAuto.
                    if (available.isEmpty()) {
                        continue
                    }
                    shownRats.add(rat)
                }
                // all() on an empty list is true, so the next check also requires at least one
                // shown RAT before reporting "all auto".
                val allAuto = shownRats.all { state.autoRats[it] == true }

                val summary: String
                if (allAuto && !shownRats.isEmpty()) {
                    // Each branch opens its own replace group key, so the slots of one branch are
                    // never reused by another.
                    composer.startReplaceGroup(1088604826)
                    summary = UiText.stringResource(R.string.bands_auto_all_rats, composer)
                    composer.endReplaceGroup()
                } else if (state.autoRats.values.any { it } && !shownRats.isEmpty()) {
                    composer.startReplaceGroup(1088612652)
                    val autoOn = ArrayList<Rat>()
                    for (rat in shownRats) {
                        if (state.autoRats[rat] == true) {
                            autoOn.add(rat)
                        }
                    }
                    var labelFn: Any? = composer.rememberedValue()
                    // The label lambda captures nothing that changes, so it is remembered once
                    // without keys.
                    if (labelFn === empty) {
                        labelFn = RatLabelLambda(6)
                        composer.updateRememberedValue(labelFn)
                    }
                    summary = autoOn.joinToString(", ", transform = labelFn as (Rat) -> CharSequence)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1088609202)
                    summary = UiText.stringResource(R.string.common_none, composer)
                    composer.endReplaceGroup()
                }

                Cards.card(
                    Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1),
                    null,
                    ComposeHelpers.composableLambda(1239187295, AutoRatCardContent(0, shownRats, state, summary, allAuto), composer),
                    composer,
                    24582,
                    14
                )

                // The NR mode selector is offered only when the device has NR bands at all.
                if (showNrMode && !deviceNr.isEmpty()) {
                    composer.startReplaceGroup(-611357633)
                    UiText.spacer(composer, SizeModifiers.height(modifier, 12.0f))
                    NodeOps.textLabel(UiText.stringResource(R.string.bands_nr_mode, composer), null, null, composer, 0, 14)
                    // Maps NrMode ordinal to an index into options: 0 gives "SA", 1 gives "NSA",
                    // and 2 or 3 give "SA/NSA". Reordering options breaks this mapping.
                    val selectedIndex = when ((state.nrMode.value as NrMode).ordinal) {
                        0 -> 1
                        1 -> 2
                        2, 3 -> 0
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val options = listOf("SA/NSA", "SA", "NSA")
                    // (nrModeDirty and 0xe) == 4 means nrModeEnabled changed. The handler is also
                    // rebuilt when haptics or state changes, since it captures all three.
                    val selectChanged = ((nrModeDirty and 0xe) == 4) or composer.changedInstance(haptics) or (stateBits == 4)
                    var onSelect: Any? = composer.rememberedValue()
                    if (selectChanged || onSelect === empty) {
                        onSelect = OptionSelectHandler(nrModeEnabled, haptics, state, 0)
                        composer.updateRememberedValue(onSelect)
                    }
                    UiParts.segmentedSelector(
                        options,
                        selectedIndex,
                        onSelect as (Int) -> Unit,
                        SizeModifiers.fillMaxWidth(modifier).then(if (nrModeEnabled) modifier else Cards.alpha(modifier, 0.4f)),
                        null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        null, composer, 6
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-610138124)
                    composer.endReplaceGroup()
                }

                if (showUsageSetting) {
                    composer.startReplaceGroup(-610078108)
                    UiText.spacer(composer, SizeModifiers.height(modifier, 12.0f))
                    NodeOps.textLabel(UiText.stringResource(R.string.bands_usage_setting, composer), null, null, composer, 0, 14)
                    // UNKNOWN counts as "not known": the selector is dimmed and, as with VOICE,
                    // index 0 is selected.
                    val usageKnown = (state.usageSetting.value as UsageSetting) != UsageSetting.UNKNOWN
                    val options = listOf(
                        UiText.stringResource(R.string.bands_voice_centric, composer),
                        UiText.stringResource(R.string.bands_data_centric, composer)
                    )
                    val selectedIndex = if ((state.usageSetting.value as UsageSetting) == UsageSetting.DATA) 1 else 0
                    val selectChanged = composer.changed(usageKnown) or composer.changedInstance(haptics) or (stateBits == 4)
                    var onSelect: Any? = composer.rememberedValue()
                    if (selectChanged || onSelect === empty) {
                        onSelect = OptionSelectHandler(usageKnown, haptics, state, 1)
                        composer.updateRememberedValue(onSelect)
                    }
                    UiParts.segmentedSelector(
                        options,
                        selectedIndex,
                        onSelect as (Int) -> Unit,
                        SizeModifiers.fillMaxWidth(modifier).then(if (usageKnown) modifier else Cards.alpha(modifier, 0.4f)),
                        null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        null, composer, 0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-609201676)
                    composer.endReplaceGroup()
                }

                // Either branch opens a group and the single endReplaceGroup below closes it. Keep
                // one start per path.
                if (showQuickSelect) {
                    composer.startReplaceGroup(1088732695)
                    UiText.spacer(composer, SizeModifiers.height(modifier, 12.0f))
                } else {
                    composer.startReplaceGroup(-608985420)
                }
                composer.endReplaceGroup()

                // "All selected" states per band group
                val nrAllChanged = (stateBits == 4) or composer.changed(nrSet) or (splitBits == 16384)
                var nrAllValue: Any? = composer.rememberedValue()
                if (nrAllChanged || nrAllValue === empty) {
                    nrAllValue = DerivedStates.derivedOf(AllNrSelected(splitNr, nrSet, state, 0))
                    composer.updateRememberedValue(nrAllValue)
                }
                val nrAllState = nrAllValue as ValueState

                // The NSA and SA flags take nrAllState, so nrAllState has to be created first.
                val nsaAllChanged = (stateBits == 4) or composer.changed(nsaSet) or (splitBits == 16384)
                var nsaAllValue: Any? = composer.rememberedValue()
                if (nsaAllChanged || nsaAllValue === empty) {
                    nsaAllValue = DerivedStates.derivedOf(NrSubsetSelected(splitNr, nsaSet, state, nrAllState, 0))
                    composer.updateRememberedValue(nsaAllValue)
                }
                val nsaAllState = nsaAllValue as ValueState

                val saAllChanged = composer.changed(saSet) or (stateBits == 4) or (splitBits == 16384)
                var saAllValue: Any? = composer.rememberedValue()
                if (saAllChanged || saAllValue === empty) {
                    saAllValue = DerivedStates.derivedOf(NrSubsetSelected(splitNr, saSet, state, nrAllState, 1))
                    composer.updateRememberedValue(saAllValue)
                }
                val saAllState = saAllValue as ValueState

                // LTE, WCDMA and GSM flags do not depend on splitNr, so their keys leave it out.
                val lteAllChanged = composer.changed(lteSet) or (stateBits == 4)
                var lteAllValue: Any? = composer.rememberedValue()
                if (lteAllChanged || lteAllValue === empty) {
                    lteAllValue = DerivedStates.derivedOf(AllBandsSelected(lteSet, state, 0))
                    composer.updateRememberedValue(lteAllValue)
                }
                val lteAllState = lteAllValue as ValueState

                val wcdmaAllChanged = (stateBits == 4) or composer.changed(wcdmaSet)
                var wcdmaAllValue: Any? = composer.rememberedValue()
                if (wcdmaAllChanged || wcdmaAllValue === empty) {
                    wcdmaAllValue = DerivedStates.derivedOf(AllBandsSelected(wcdmaSet, state, 1))
                    composer.updateRememberedValue(wcdmaAllValue)
                }
                val wcdmaAllState = wcdmaAllValue as ValueState

                val gsmAllChanged = (stateBits == 4) or composer.changed(gsmSet)
                var gsmAllValue: Any? = composer.rememberedValue()
                if (gsmAllChanged || gsmAllValue === empty) {
                    gsmAllValue = DerivedStates.derivedOf(AllBandsSelected(gsmSet, state, 2))
                    composer.updateRememberedValue(gsmAllValue)
                }
                val gsmAllState = gsmAllValue as ValueState

                val nrAllSelected = isSet(nrAllState)
                val everythingSelected: Boolean
                // True only when every group, NR included, is fully selected. This drives the "all
                // bands" preset.
                if ((gsmAllState.value as Boolean) && (wcdmaAllState.value as Boolean) &&
                    (lteAllState.value as Boolean) && isSet(nrAllState)
                ) {
                    everythingSelected = true
                } else {
                    everythingSelected = false
                }

                // Remembered once with no keys, so a pending preset survives recomposition. It
                // starts as null.
                var pendingValue: Any? = composer.rememberedValue()
                if (pendingValue === empty) {
                    pendingValue = MutableStates.mutableOf(null)
                    composer.updateRememberedValue(pendingValue)
                }
                val pending = pendingValue as MutableValueState
                val pendingPreset = pending.value as Pair<*, *>?
                var pendingEffect: Any? = composer.rememberedValue()
                if (pendingEffect === empty) {
                    pendingEffect = PendingSelectionEffect(pending, null, 1)
                    composer.updateRememberedValue(pendingEffect)
                }
                // Keyed on the current pending pair, so the effect restarts each time a new preset
                // is queued or cleared.
                ComposeHelpers.launchedEffect(pendingEffect as EffectBlock, composer, pendingPreset)

                // Quick-select presets: label to preset id
                val nrEmpty = deviceNr.isEmpty()
                // Preset ids: 0 is all bands, 1 to 3 are NR variants, and 4 to 6 are LTE, WCDMA
                // and GSM. With splitNr, NR offers separate SA and NSA presets. Without NR bands
                // no NR preset is listed.
                val presets: List<Pair<String, Int>>
                if (splitNr) {
                    composer.startReplaceGroup(-606786404)
                    if (!nrEmpty) {
                        composer.startReplaceGroup(-606765107)
                        presets = listOf(
                            UiText.stringResource(R.string.bands_all_bands, composer) to 0,
                            UiText.stringResource(R.string.bands_all_5g, composer) to 1,
                            UiText.stringResource(R.string.bands_all_nr_sa, composer) to 2,
                            UiText.stringResource(R.string.bands_all_nr_nsa, composer) to 3,
                            UiText.stringResource(R.string.bands_all_lte, composer) to 4,
                            UiText.stringResource(R.string.bands_all_wcdma, composer) to 5,
                            UiText.stringResource(R.string.bands_all_gsm, composer) to 6
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-606250476)
                        presets = listOf(
                            UiText.stringResource(R.string.bands_all_bands, composer) to 0,
                            UiText.stringResource(R.string.bands_all_lte, composer) to 4,
                            UiText.stringResource(R.string.bands_all_wcdma, composer) to 5,
                            UiText.stringResource(R.string.bands_all_gsm, composer) to 6
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-605903741)
                    if (!nrEmpty) {
                        composer.startReplaceGroup(-605882444)
                        presets = listOf(
                            UiText.stringResource(R.string.bands_all_bands, composer) to 0,
                            UiText.stringResource(R.string.bands_all_nr, composer) to 1,
                            UiText.stringResource(R.string.bands_all_lte, composer) to 4,
                            UiText.stringResource(R.string.bands_all_wcdma, composer) to 5,
                            UiText.stringResource(R.string.bands_all_gsm, composer) to 6
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-605497548)
                        presets = listOf(
                            UiText.stringResource(R.string.bands_all_bands, composer) to 0,
                            UiText.stringResource(R.string.bands_all_lte, composer) to 4,
                            UiText.stringResource(R.string.bands_all_wcdma, composer) to 5,
                            UiText.stringResource(R.string.bands_all_gsm, composer) to 6
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }

                // Presets are grouped into rows by id range, and empty rows are dropped. Split
                // with NR gives rows of 1, 3 and 3. Without NR it gives rows of 1 and 3.
                val allGroup = presets.filter { it.second == 0 }
                val nrGroup = presets.filter { it.second in 1..3 }
                val legacyGroup = presets.filter { it.second in 4..6 }
                val presetRows = listOf(allGroup, nrGroup, legacyGroup).filter { !it.isEmpty() }

                if (showQuickSelect) {
                    composer.startReplaceGroup(1088868763)
                    val paddedModifier = Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1)
                    val content = QuickSelectContent(
                        presetRows, everythingSelected, gsmSet, state, wcdmaSet, lteSet, splitNr, nrSet, nrAllSelected,
                        saAllState, saSet, nsaAllState, nsaSet, lteAllState, wcdmaAllState, gsmAllState, pending
                    )
                    Cards.card(paddedModifier, null, ComposeHelpers.composableLambda(48718643, content, composer), composer, 24582, 14)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-601165484)
                    composer.endReplaceGroup()
                }
                UiText.spacer(composer, SizeModifiers.height(modifier, 6.0f))

                // Sections are drawn in the order NR, LTE, WCDMA, GSM, each only when its
                // intersected set is non-empty. With splitNr, NR is shown as separate SA and NSA
                // sections, each hidden when empty.
                if (!nrSet.isEmpty()) {
                    composer.startReplaceGroup(-601004563)
                    if (splitNr) {
                        composer.startReplaceGroup(-600997743)
                        if (!saSet.isEmpty()) {
                            composer.startReplaceGroup(-600979205)
                            val saSelected = saAllState.value as Boolean
                            // The toggle captures the set, its flag and state. It is rebuilt when
                            // any of them changes, so a click always acts on the current bands.
                            val toggleChanged = composer.changed(saAllState) or composer.changedInstance(saSet) or (stateBits == 4)
                            var toggle: Any? = composer.rememberedValue()
                            if (toggleChanged || toggle === empty) {
                                // The same trailing index goes to the toggle and the grid of one
                                // section: 5 SA, 0 NSA, 1 NR, 2 LTE, 3 WCDMA, 4 GSM. Keep each
                                // pair matched.
                                toggle = ToggleAllBands(saSet, saAllState, state, 5)
                                composer.updateRememberedValue(toggle)
                            }
                            bandSectionHeader("NR-SA", haptics, toggle as ClickAction, composer, 6)
                            val cardModifier = Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1)
                            val colors: CardColorSet
                            // A section whose bands are not all selected is drawn with the dimmed
                            // card color.
                            if (!saSelected) {
                                composer.startReplaceGroup(1089008154)
                                colors = CardStyles.colors(dimmedCardColor(composer), composer, 2)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1089010909)
                                colors = CardStyles.colors(0L, composer, 3)
                                composer.endReplaceGroup()
                            }
                            Cards.card(
                                cardModifier, colors,
                                ComposeHelpers.composableLambda(1141405610, BandGridContent(saList, state, 5), composer),
                                composer, 24582, 6
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-600247884)
                            composer.endReplaceGroup()
                        }
                        if (!nsaSet.isEmpty()) {
                            composer.startReplaceGroup(-600178444)
                            val nsaSelected = nsaAllState.value as Boolean
                            val toggleChanged = composer.changed(nsaAllState) or composer.changedInstance(nsaSet) or (stateBits == 4)
                            var toggle: Any? = composer.rememberedValue()
                            if (toggleChanged || toggle === empty) {
                                toggle = ToggleAllBands(nsaSet, nsaAllState, state, 0)
                                composer.updateRememberedValue(toggle)
                            }
                            bandSectionHeader("NR-NSA", haptics, toggle as ClickAction, composer, 6)
                            val cardModifier = Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1)
                            val colors: CardColorSet
                            if (!nsaSelected) {
                                composer.startReplaceGroup(1089034138)
                                colors = CardStyles.colors(dimmedCardColor(composer), composer, 2)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1089036893)
                                colors = CardStyles.colors(0L, composer, 3)
                                composer.endReplaceGroup()
                            }
                            val nsaContent = ComposeHelpers.composableLambda(-781792927, BandGridContent(nsaList, state, 0), composer)
                            Cards.card(cardModifier, colors, nsaContent, composer, 24582, 6)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-599440396)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-599399042)
                        // In the unsplit layout the header and card follow the combined NR flag
                        // rather than SA or NSA.
                        val nrSelected = isSet(nrAllState)
                        val toggleChanged = composer.changed(nrAllState) or composer.changedInstance(nrSet) or (stateBits == 4)
                        var toggle: Any? = composer.rememberedValue()
                        if (toggleChanged || toggle === empty) {
                            toggle = ToggleAllBands(nrSet, nrAllState, state, 1)
                            composer.updateRememberedValue(toggle)
                        }
                        bandSectionHeader("NR", haptics, toggle as ClickAction, composer, 6)
                        val cardModifier = Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1)
                        val colors: CardColorSet
                        if (!nrSelected) {
                            composer.startReplaceGroup(1089057754)
                            colors = CardStyles.colors(dimmedCardColor(composer), composer, 2)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1089060381)
                            colors = CardStyles.colors(0L, composer, 3)
                            composer.endReplaceGroup()
                        }
                        Cards.card(
                            cardModifier, colors,
                            ComposeHelpers.composableLambda(2008079704, BandGridContent(nrList, state, 1), composer),
                            composer, 24582, 6
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-598722188)
                    composer.endReplaceGroup()
                }

                if (!lteSet.isEmpty()) {
                    composer.startReplaceGroup(-598664621)
                    val lteSelected = lteAllState.value as Boolean
                    val toggleChanged = composer.changed(lteAllState) or composer.changedInstance(lteSet) or (stateBits == 4)
                    var toggle: Any? = composer.rememberedValue()
                    if (toggleChanged || toggle === empty) {
                        toggle = ToggleAllBands(lteSet, lteAllState, state, 2)
                        composer.updateRememberedValue(toggle)
                    }
                    bandSectionHeader("LTE", haptics, toggle as ClickAction, composer, 6)
                    val cardModifier = Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1)
                    val colors: CardColorSet
                    if (!lteSelected) {
                        composer.startReplaceGroup(1089080378)
                        colors = CardStyles.colors(dimmedCardColor(composer), composer, 2)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1089082877)
                        colors = CardStyles.colors(0L, composer, 3)
                        composer.endReplaceGroup()
                    }
                    Cards.card(
                        cardModifier, colors,
                        ComposeHelpers.composableLambda(-1140073931, BandGridContent(lteList, state, 2), composer),
                        composer, 24582, 6
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-598048620)
                    composer.endReplaceGroup()
                }

                if (!wcdmaSet.isEmpty()) {
                    composer.startReplaceGroup(-597988635)
                    val wcdmaSelected = wcdmaAllState.value as Boolean
                    val toggleChanged = composer.changed(wcdmaAllState) or composer.changedInstance(wcdmaSet) or (stateBits == 4)
                    var toggle: Any? = composer.rememberedValue()
                    if (toggleChanged || toggle === empty) {
                        toggle = ToggleAllBands(wcdmaSet, wcdmaAllState, state, 3)
                        composer.updateRememberedValue(toggle)
                    }
                    bandSectionHeader("WCDMA", haptics, toggle as ClickAction, composer, 6)
                    val cardModifier = Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1)
                    val colors: CardColorSet
                    if (!wcdmaSelected) {
                        composer.startReplaceGroup(1089102490)
                        colors = CardStyles.colors(dimmedCardColor(composer), composer, 2)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1089104989)
                        colors = CardStyles.colors(0L, composer, 3)
                        composer.endReplaceGroup()
                    }
                    Cards.card(
                        cardModifier, colors,
                        ComposeHelpers.composableLambda(413013430, BandGridContent(wcdmaList, state, 3), composer),
                        composer, 24582, 6
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-597359180)
                    composer.endReplaceGroup()
                }

                if (!gsmSet.isEmpty()) {
                    composer.startReplaceGroup(-597301644)
                    val gsmSelected = gsmAllState.value as Boolean
                    val toggleChanged = composer.changed(gsmAllState) or composer.changedInstance(gsmSet) or (stateBits == 4)
                    var toggle: Any? = composer.rememberedValue()
                    if (toggleChanged || toggle === empty) {
                        toggle = ToggleAllBands(gsmSet, gsmAllState, state, 4)
                        composer.updateRememberedValue(toggle)
                    }
                    bandSectionHeader("GSM", haptics, toggle as ClickAction, composer, 6)
                    val cardModifier = Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1)
                    val colors: CardColorSet
                    if (!gsmSelected) {
                        composer.startReplaceGroup(1089124346)
                        colors = CardStyles.colors(dimmedCardColor(composer), composer, 2)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1089126845)
                        colors = CardStyles.colors(0L, composer, 3)
                        composer.endReplaceGroup()
                    }
                    Cards.card(
                        cardModifier, colors,
                        ComposeHelpers.composableLambda(1966100791, BandGridContent(gsmList, state, 4), composer),
                        composer, 24582, 6
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-596686604)
                    composer.endReplaceGroup()
                }

                UiText.spacer(composer, SizeModifiers.height(modifier, 12.0f))
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            // Null when nothing read during this pass can invalidate it. Otherwise the scope is
            // given a restart that recomposes with the same arguments and the caller's original
            // changed bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(
                    BandMenuRestart(
                        state, source, deviceBands, syncEnabled, splitNr, modemBands, refreshKey,
                        showQuickSelect, showUsageSetting, showNrMode, nrModeEnabled, changed
                    )
                )
            }
        }

        @JvmStatic
        fun isSet(state: ValueState): Boolean {
            // Throws if the state holds null or a non-Boolean value.
            return state.value as Boolean
        }
    }
}
