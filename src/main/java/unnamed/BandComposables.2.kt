package unnamed

import dev.qcom.bandmenu.staging.R

object BandComposables {
    /**
     * Every lateinit field here throws UninitializedPropertyAccessException if read before it is
     * assigned.
     */
    lateinit var activeRegistry: Registry
    lateinit var token: Token
    lateinit var altToken: Token
    lateinit var binding: Binding
    lateinit var guard: Guard
    lateinit var baseRegistry: Registry
    lateinit var stackTrace: Array<StackTraceElement>
    lateinit var firstBytes: ByteArray
    lateinit var secondBytes: ByteArray
    lateinit var thirdBytes: ByteArray
    lateinit var fourthBytes: ByteArray
    lateinit var cache: Cache
    lateinit var resolver: Resolver

    /** Round apply button in the bottom end corner that shrinks while pressed. */
    @JvmStatic
    fun ApplyDescriptionSection(onApply: Supplier, composer: Composer, changed: Int) {
        // The remembered values below are stored by position in this group, so their order of
        // rememberedValue calls must stay the same on every recomposition.
        composer.startRestartGroup(1685852166)
        // The onApply slot is 4 when its instance changed and 2 when it did not, ORed with the
        // caller's flags.
        val dirty = (if (composer.changedInstance(onApply)) 4 else 2) or changed
        // The body is skipped only when bit 0 is clear and the onApply slot reads exactly 2,
        // meaning unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            var rememberedScale = composer.rememberedValue()
            val empty = Remembered.EMPTY
            if (rememberedScale === empty) {
                // The scale starts at 1.0, so the button is full size until pressed.
                rememberedScale = AnimatableFactory.create(1.0f, 0.01f)
                composer.updateRememberedValue(rememberedScale)
            }
            val scale = rememberedScale as FloatAnimatable
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === empty) {
                rememberedScope = ComposeUtils.createCoroutineScope(composer)
                composer.updateRememberedValue(rememberedScope)
            }
            val scope = rememberedScope as ScopeHandle
            var rememberedPress = composer.rememberedValue()
            val base = ModifierRoot.INSTANCE
            if (rememberedPress === empty) {
                // This is remembered once with a Unit key, so the pointer input is not restarted
                // on recomposition and always drives the same scope and scale.
                val pressAnimation = PressAnimation(0, scope, scale)
                rememberedPress = PointerInputs.pointerInput(base, UnitKey.INSTANCE, pressAnimation)
                composer.updateRememberedValue(rememberedPress)
            }
            val pressModifier = rememberedPress as UiModifier
            val fillMaxSize = Sizes.FILL_MAX_SIZE
            val rootPolicy = BoxPolicies.measurePolicy(BoxLayout.TOP_START, false)
            val rootKeyHash = composer.compoundKeyHash.hashCode()
            val rootLocals = composer.currentLocals()
            val rootModifier = ModifierUtils.materialize(composer, fillMaxSize)
            val nodeFactory = UiNodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
            NodeUpdater.set(setMeasurePolicy, composer, rootPolicy)
            val setLocals = UiNodeSetters.setLocals
            NodeUpdater.set(setLocals, composer, rootLocals)
            val setKeyHash = UiNodeSetters.setKeyHash
            NodeUpdater.set(setKeyHash, composer, rootKeyHash)
            val applyKeyHash = UiNodeSetters.applyKeyHash
            NodeUpdater.init(applyKeyHash, composer)
            val setModifier = UiNodeSetters.setModifier
            NodeUpdater.set(setModifier, composer, rootModifier)
            // Aligned to the bottom end with 16 end padding and a bottom gap of the nav bar plus
            // 24, then fixed at 56 high.
            val buttonArea = Sizes.height(
                Paddings.padding(
                    Paddings.padding(BoxLayout.INSTANCE.align(base, BoxLayout.BOTTOM_END), 0.0f, 0.0f, 16.0f, 0.0f, 11),
                    0.0f, 0.0f, 0.0f, Insets.navBarPadding(24.0f, composer), 7
                ), 56.0f
            )
            val scaleChanged = composer.changedInstance(scale)
            var rememberedLayer = composer.rememberedValue()
            // The layer is rebuilt only when the scale instance changes; otherwise the same layer
            // object is reused.
            if (scaleChanged || rememberedLayer === empty) {
                rememberedLayer = ScaleLayer(scale, 0)
                composer.updateRememberedValue(rememberedLayer)
            }
            val scaledArea = ComposeUtils.withLayer(buttonArea, rememberedLayer as Action).then(pressModifier)
            val colorsLocal = Theme.LocalColors
            val buttonModifier = ModifierUtils.clickable(
                ComposeUtils.background(scaledArea, (composer.consume(colorsLocal) as AppColors).accent(), ButtonShapes.ROUNDED),
                null, null, false, SemanticRole(0), onApply, 12
            )
            val buttonPolicy = BoxPolicies.measurePolicy(BoxLayout.CENTER, false)
            val buttonKeyHash = composer.compoundKeyHash.hashCode()
            val buttonLocals = composer.currentLocals()
            val buttonNodeModifier = ModifierUtils.materialize(composer, buttonModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composer, buttonPolicy)
            NodeUpdater.set(setLocals, composer, buttonLocals)
            NodeKeys.updateKeyHash(buttonKeyHash, composer, setKeyHash, composer, applyKeyHash)
            NodeUpdater.set(setModifier, composer, buttonNodeModifier)
            val icon = UiKit.applyIcon()
            val description = AppStrings.stringResource(R.string.bands_apply_description, composer)
            val iconTint = (composer.consume(colorsLocal) as AppColors).onAccent()
            IconView.icon(icon, description, Sizes.height(base, 26.0f), iconTint, composer, 384, 0)
            // The first end closes the button node and the second closes the root node, mirroring
            // the two startReusableNode calls.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // The restart re-runs this function with the same onApply and the caller's original
            // flags.
            restartScope.block = ApplySectionRestart(onApply, changed)
        }
    }

    /** Surface colour, mixed 15% towards the mix target unless the theme flag is set. */
    @JvmStatic
    fun getThemeBlendColor(composer: Composer): Long {
        // The plain surface colour is returned when the flag is set, and no blending happens.
        if (ThemePrefs.isDark()) {
            // Each branch uses its own group key, so remembered slots from one branch are never
            // read by the other when the flag flips.
            composer.startReplaceGroup(1849117551)
            val surface = (composer.consume(Theme.LocalColors) as AppColors).surface()
            composer.end(false)
            return surface
        }
        composer.startReplaceGroup(1849118432)
        val surface = (composer.consume(Theme.LocalColors) as AppColors).surface()
        val mixTarget = ColorValues.MIX_TARGET
        val mixSpace = ColorSpaces.MIX_SPACE
        // Both colours are converted into the same space before the channels are mixed.
        val surfaceMix = ColorValues.convert(surface, mixSpace)
        val targetMix = ColorValues.convert(mixTarget, mixSpace)
        val surfaceAlpha = ColorValues.alpha(surfaceMix)
        val surfaceRed = ColorValues.red(surfaceMix)
        val surfaceGreen = ColorValues.green(surfaceMix)
        val surfaceBlue = ColorValues.blue(surfaceMix)
        val targetAlpha = ColorValues.alpha(targetMix)
        val targetRed = ColorValues.red(targetMix)
        val targetGreen = ColorValues.green(targetMix)
        val targetBlue = ColorValues.blue(targetMix)
        // Each channel moves 15% of the way to the target, for example a red of 0.2 towards 1.0
        // gives 0.2 + 0.8 * 0.15 = 0.32. The result is then converted into the target's colour
        // space.
        val blended = ColorValues.convert(
            colorOf(
                MathUtils.lerp(surfaceRed, targetRed, 0.15f), MathUtils.lerp(surfaceGreen, targetGreen, 0.15f),
                MathUtils.lerp(surfaceBlue, targetBlue, 0.15f), MathUtils.lerp(surfaceAlpha, targetAlpha, 0.15f), mixSpace
            ),
            ColorValues.colorSpace(mixTarget)
        )
        composer.end(false)
        return blended
    }

    /** Band pages with pull to refresh, the title, the overflow menu, the apply button and the filter dialog. */
    @JvmStatic
    fun BandsMenu(
        state: BandMenuState?, isLoading: Boolean, refreshingPages: Set<Int>, onRefresh: Action, firstIndex: Int,
        firstOffset: Int, onApply: SuspendFunction2, onResetDefaults: Action, onDetach: Supplier, onAttach: Supplier,
        onReattach: Supplier, hasNr: Boolean?, showDetails: Boolean, items: List<Any>, settings: SettingsState,
        onFilterChange: Action, onClearFilter: Supplier, hideQuickSelect: Boolean, onToggleQuickSelect: Supplier,
        combineNr: Boolean, onToggleCombineNr: Supplier, hideUsage: Boolean, onToggleUsage: Supplier,
        hideNrMode: Boolean, onToggleNrMode: Supplier, config: BandsMenuConfig, backdrop: ComplexVector?,
        composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(1279261373)
        // Each parameter owns a 3 bit slot, 4 shifted into the slot when it changed and 2 when it
        // did not, so isLoading gives 32 or 16. The caller's flags are ORed in.
        val stateFlags = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changedBoolean(isLoading)) 32 else 16)
        val pagesFlags = stateFlags or (if (composer.changed(refreshingPages)) 256 else 128)
        val refreshFlags = pagesFlags or (if (composer.changedInstance(onRefresh)) 2048 else 1024)
        val indexFlags = refreshFlags or (if (composer.changedInt(firstIndex)) 16384 else 8192)
        val offsetFlags = indexFlags or (if (composer.changedInt(firstOffset)) 131072 else 65536)
        val applyFlags = offsetFlags or (if (composer.changedInstance(onApply)) 1048576 else 524288)
        val resetFlags = applyFlags or (if (composer.changedInstance(onResetDefaults)) 8388608 else 4194304)
        val detachFlags = resetFlags or (if (composer.changedInstance(onDetach)) 67108864 else 33554432)
        val dirty = detachFlags or (if (composer.changedInstance(onAttach)) 536870912 else 268435456)
        // The second flag word holds parameters 11 to 20 in the same slot layout, and dirty2 holds
        // the rest.
        val dirty1 = (if (composer.changedInstance(onReattach)) 4 else 2) or (if (composer.changed(hasNr)) 32 else 16) or
            (if (composer.changedBoolean(showDetails)) 256 else 128) or (if (composer.changed(items)) 2048 else 1024) or
            (if (composer.changed(settings)) 16384 else 8192) or
            (if (composer.changedInstance(onFilterChange)) 131072 else 65536) or
            (if (composer.changedInstance(onClearFilter)) 1048576 else 524288) or
            (if (composer.changedBoolean(hideQuickSelect)) 8388608 else 4194304) or
            (if (composer.changedInstance(onToggleQuickSelect)) 67108864 else 33554432) or
            (if (composer.changedBoolean(combineNr)) 536870912 else 268435456)
        val dirty2 = (if (composer.changedInstance(onToggleCombineNr)) 4 else 2) or
            (if (!composer.changedBoolean(hideUsage)) 16 else 32) or
            (if (composer.changedInstance(onToggleUsage)) 256 else 128) or
            (if (composer.changedBoolean(hideNrMode)) 2048 else 1024) or
            (if (composer.changedInstance(onToggleNrMode)) 16384 else 8192) or
            (if (composer.changed(backdrop)) 1048576 else 524288)
        // The mask keeps bit 0 and the low bit of every slot. The block is skipped only when all
        // three words show every tracked slot as exactly unchanged.
        if (composer.shouldExecute(
                dirty and 1,
                (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x82493) != 533650
            )
        ) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val density = composer.consume(Locals.LocalDensity) as ScreenDensity
            val navBarHeight = Insets.navBarHeight(composer)
            val insetsCache = InsetsRegistry.cache
            val statusBars = InsetsAccess.current(composer).statusBars
            // The header sits below the status bar, so the status bar top is converted from pixels
            // to dp.
            val statusBarDp = density.toDp(if ((0x10 and 0x10) != 0) statusBars.top(density) else 0)
            // For example a 24 dp status bar gives a 76 dp header.
            val headerHeight = statusBarDp + 52.0f
            val feedback = composer.consume(Locals.LocalFeedback) as FeedbackHandler
            val barColor = (composer.consume(Theme.LocalColors) as AppColors).bar()
            val barColorChanged = composer.changedLong(barColor)
            var rememberedBarColor = composer.rememberedValue()
            val empty = Remembered.EMPTY
            if (barColorChanged || rememberedBarColor === empty) {
                rememberedBarColor = BarColorEffect(1, barColor)
                composer.updateRememberedValue(rememberedBarColor)
            }
            // The bar colour effect is rebuilt whenever the bar colour value changes.
            val keyHandler = ComposeUtils.rememberKeyHandler(rememberedBarColor as Action, composer, 0)
            val selection: BandSelection?
            if (state != null) {
                selection = state.selection
            } else {
                selection = null
            }
            // A null hasNr counts as no NR.
            val nrAvailable = hasNr == true
            val splitNr: Boolean
            // NR is shown apart only when it is available and the user has not chosen to combine
            // it.
            if (nrAvailable && !combineNr) {
                splitNr = true
            } else {
                splitNr = false
            }
            var rememberedDialog = composer.rememberedValue()
            if (rememberedDialog === empty) {
                rememberedDialog = States.mutable(false)
                composer.updateRememberedValue(rememberedDialog)
            }
            val filterDialogShown = rememberedDialog as MutableValue
            // With no state there are zero pages.
            val pageCount = if (state != null) state.pageCount() else 0
            // The value 4 in the state slot means the caller reported a change, which rebuilds the
            // page count provider.
            val stateChanged = if ((dirty and 0xe) != 4) 0 else 1
            var rememberedPageCount = composer.rememberedValue()
            if (stateChanged != 0 || rememberedPageCount === empty) {
                rememberedPageCount = PageCountProvider(state, 0)
                composer.updateRememberedValue(rememberedPageCount)
            }
            // The pager always starts on page 0.
            val pagerState = Pagers.rememberPagerState(0, rememberedPageCount as Supplier, composer, 0, 3)
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === empty) {
                rememberedScope = ComposeUtils.createCoroutineScope(composer)
                composer.updateRememberedValue(rememberedScope)
            }
            val scope = rememberedScope as ScopeHandle
            // The derived page below is created once, so it reads the latest page count through
            // this updated state rather than capturing the first value.
            val latestPageCount = States.rememberUpdated(pageCount, composer)
            var rememberedPage = composer.rememberedValue()
            if (rememberedPage === empty) {
                rememberedPage = Derived.of(ClampedPage(pagerState, latestPageCount, 0))
                composer.updateRememberedValue(rememberedPage)
            }
            val activePage = rememberedPage as ObservableValue
            var rememberedLists = composer.rememberedValue()
            if (rememberedLists === empty) {
                // The scroll states are created once per composition slot, so scroll positions
                // survive recomposition.
                rememberedLists = arrayOf(ListScrollState(), ListScrollState())
                composer.updateRememberedValue(rememberedLists)
            }
            @Suppress("UNCHECKED_CAST")
            val listStates = rememberedLists as Array<ListScrollState>
            var rememberedHeights = composer.rememberedValue()
            if (rememberedHeights === empty) {
                rememberedHeights = StateMap()
                composer.updateRememberedValue(rememberedHeights)
            }
            val pageHeights = rememberedHeights as StateMap
            // Heights are stored per page index in pixels, and stay null until that page has been
            // measured.
            val measuredHeight = pageHeights.get(pagerState.currentPage()) as Int?
            val pageHeight: DpValue?
            if (measuredHeight != null) {
                val heightDp = density.toDp(measuredHeight.toInt())
                pageHeight = DpValue(heightDp)
            } else {
                pageHeight = null
            }
            val fillMaxSize = Sizes.FILL_MAX_SIZE
            val topStart = BoxLayout.TOP_START
            val rootPolicy = BoxPolicies.measurePolicy(topStart, false)
            val rootKeyHash = composer.compoundKeyHash.hashCode()
            val rootLocals = composer.currentLocals()
            val rootModifier = ModifierUtils.materialize(composer, fillMaxSize)
            val nodeFactory = UiNodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
            NodeUpdater.set(setMeasurePolicy, composer, rootPolicy)
            val setLocals = UiNodeSetters.setLocals
            NodeUpdater.set(setLocals, composer, rootLocals)
            val setKeyHash = UiNodeSetters.setKeyHash
            NodeUpdater.set(setKeyHash, composer, rootKeyHash)
            val applyKeyHash = UiNodeSetters.applyKeyHash
            NodeUpdater.init(applyKeyHash, composer)
            val setModifier = UiNodeSetters.setModifier
            NodeUpdater.set(setModifier, composer, rootModifier)
            val boxScope = BoxLayout.INSTANCE
            val base = ModifierRoot.INSTANCE
            // Content is shown only when not loading and a selection exists; otherwise the loading
            // spinner is shown.
            if (!isLoading && selection != null) {
                val nrBands = selection.nrBands
                composer.startReplaceGroup(1477572944)
                val contentPolicy = BoxPolicies.measurePolicy(topStart, false)
                val contentKeyHash = composer.compoundKeyHash.hashCode()
                val contentLocals = composer.currentLocals()
                val contentModifier = ModifierUtils.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, contentPolicy)
                NodeUpdater.set(setLocals, composer, contentLocals)
                NodeKeys.updateKeyHash(contentKeyHash, composer, setKeyHash, composer, applyKeyHash)
                NodeUpdater.set(setModifier, composer, contentModifier)
                val refreshExclusions = InsetsAccess.exclusions(composer)
                // The refresh indicator reflects only the page that is active now.
                val refreshing = refreshingPages.contains(pageOf(activePage))
                val contentArea = withKeyHandler(fillMaxSize, keyHandler)
                val contentPadding = Paddings.paddingValues(headerHeight, 13)
                // The bits 0x1c00 hold the onRefresh slot, and 2048 means it changed.
                val refreshChanged = if ((dirty and 0x1c00) == 2048) 1 else 0
                var rememberedRefresh = composer.rememberedValue()
                if (refreshChanged != 0 || rememberedRefresh === empty) {
                    rememberedRefresh = RefreshCallback(onRefresh, activePage, 0)
                    composer.updateRememberedValue(rememberedRefresh)
                }
                RefreshBox.show(
                    refreshing, rememberedRefresh as Supplier, contentArea, null, contentPadding, 0L, 0.0f,
                    refreshExclusions, null,
                    ComposeUtils.rememberComposableLambda(
                        1482888949,
                        BandsPageContent(
                            headerHeight, navBarHeight, items, pageCount, pagerState, feedback, scope, pageHeight,
                            activePage, state, firstIndex, firstOffset, pageHeights, listStates, selection, nrAvailable,
                            splitNr, settings, hideQuickSelect, hideUsage, hideNrMode, showDetails
                        ), composer
                    ), composer, 0
                )
                // With a backdrop the title gets a fixed colour and a gesture area; without one it
                // uses the default text colour.
                if (backdrop != null) {
                    composer.startReplaceGroup(-1806403059)
                    val titleArea = Sizes.fillMaxWidth(base, 1.0f)
                    var rememberedEnabled = composer.rememberedValue()
                    if (rememberedEnabled === empty) {
                        rememberedEnabled = FixedValue(4)
                        composer.updateRememberedValue(rememberedEnabled)
                    }
                    val gestureEnabled = rememberedEnabled as Supplier
                    var rememberedGestureStart = composer.rememberedValue()
                    if (rememberedGestureStart === empty) {
                        rememberedGestureStart = TitleGesture(7)
                        composer.updateRememberedValue(rememberedGestureStart)
                    }
                    val onGestureStart = rememberedGestureStart as Action
                    var rememberedGestureEnd = composer.rememberedValue()
                    if (rememberedGestureEnd === empty) {
                        rememberedGestureEnd = TitleGesture(8)
                        composer.updateRememberedValue(rememberedGestureEnd)
                    }
                    val titleModifier = Gestures.detect(titleArea, keyHandler, gestureEnabled, onGestureStart, rememberedGestureEnd as Action)
                    val titlePolicy = BoxPolicies.measurePolicy(topStart, false)
                    val titleKeyHash = composer.compoundKeyHash.hashCode()
                    val titleLocals = composer.currentLocals()
                    val titleNodeModifier = ModifierUtils.materialize(composer, titleModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, titlePolicy)
                    NodeUpdater.set(setLocals, composer, titleLocals)
                    NodeKeys.updateKeyHash(titleKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    NodeUpdater.set(setModifier, composer, titleNodeModifier)
                    Texts.text(
                        AppStrings.stringResource(R.string.bands_title, composer), null, ColorValues.TITLE_COLOR, 0L, null,
                        0L, null, null, false, 0.0f, 0.0f, 0.0f, null, composer, 384, 0, 16378
                    )
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1805709775)
                    Texts.text(
                        AppStrings.stringResource(R.string.bands_title, composer), null, 0L, 0L, null, 0L, null, null,
                        false, 0.0f, 0.0f, 0.0f, null, composer, 0, 0, 16382
                    )
                    composer.end(false)
                }
                // The indicator is placed 20 from the start, pushed below the status bar, at a
                // size of 52.
                if (settings.filterActive) {
                    composer.startReplaceGroup(-1805409571)
                    val indicatorArea = Sizes.size(
                        Paddings.padding(boxScope.align(base, topStart), 20.0f, statusBarDp, 0.0f, 0.0f, 12), 52.0f
                    )
                    val indicatorPolicy = BoxPolicies.measurePolicy(BoxLayout.CENTER_START, false)
                    val indicatorKeyHash = composer.compoundKeyHash.hashCode()
                    val indicatorLocals = composer.currentLocals()
                    val indicatorModifier = ModifierUtils.materialize(composer, indicatorArea)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, indicatorPolicy)
                    NodeUpdater.set(setLocals, composer, indicatorLocals)
                    NodeKeys.updateKeyHash(indicatorKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    NodeUpdater.set(setModifier, composer, indicatorModifier)
                    FilterIndicator(0, composer)
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1804986731)
                    composer.end(false)
                }
                // Menu groups are added in this order: show filter, clear filter, toggles, combine
                // NR, reset, and connection.
                composer.startReplaceGroup(-612410729)
                val groups = ComposeUtils.newListBuilder()
                val shownTitle = AppStrings.stringResource(R.string.bands_filter_shown, composer)
                var rememberedShowFilter = composer.rememberedValue()
                if (rememberedShowFilter === empty) {
                    rememberedShowFilter = DialogToggle(1, filterDialogShown)
                    composer.updateRememberedValue(rememberedShowFilter)
                }
                val onShowFilter = rememberedShowFilter as Supplier
                val shownItems = ComposeUtils.listOfOne(MenuItem(shownTitle, false, false, onShowFilter, null, 118))
                groups.add(MenuGroup(shownItems))
                // Clear filter is offered only while a filter is active.
                if (settings.filterActive) {
                    composer.startReplaceGroup(-201140337)
                    val clearTitle = AppStrings.stringResource(R.string.bands_clear_filter, composer)
                    // The bits 0x380000 of dirty1 hold the onClearFilter slot, and 1048576 means
                    // it changed.
                    val clearChanged = if ((dirty1 and 0x380000) == 1048576) 1 else 0
                    var rememberedClear = composer.rememberedValue()
                    if (clearChanged != 0 || rememberedClear === empty) {
                        rememberedClear = InvokeAction(onClearFilter, 0)
                        composer.updateRememberedValue(rememberedClear)
                    }
                    val onClear = rememberedClear as Supplier
                    val clearItems = ComposeUtils.listOfOne(MenuItem(clearTitle, false, false, onClear, null, 118))
                    groups.add(MenuGroup(clearItems))
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-200826090)
                    composer.end(false)
                }
                composer.startReplaceGroup(-612387310)
                val toggles = ComposeUtils.newListBuilder()
                // The NR mode toggle appears only when the selection has NR bands.
                if (!nrBands.isEmpty()) {
                    composer.startReplaceGroup(-1303774275)
                    val nrModeTitle = AppStrings.stringResource(R.string.bands_hide_nr_mode, composer)
                    toggles.add(MenuItem(nrModeTitle, false, hideNrMode, onToggleNrMode, null, 114))
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1303514805)
                    composer.end(false)
                }
                val usageTitle = AppStrings.stringResource(R.string.bands_hide_usage, composer)
                toggles.add(MenuItem(usageTitle, false, hideUsage, onToggleUsage, null, 114))
                val quickSelectTitle = AppStrings.stringResource(R.string.bands_hide_quick_select, composer)
                toggles.add(MenuItem(quickSelectTitle, false, hideQuickSelect, onToggleQuickSelect, null, 114))
                val toggleItems = ComposeUtils.buildList(toggles)
                composer.end(false)
                groups.add(MenuGroup(toggleItems))
                // Combine NR is offered only when NR bands exist and hasNr is true.
                if (!nrBands.isEmpty() && nrAvailable) {
                    composer.startReplaceGroup(-199790535)
                    val combineTitle = AppStrings.stringResource(R.string.bands_combine_nr, composer)
                    val combineItems = ComposeUtils.listOfOne(MenuItem(combineTitle, false, combineNr, onToggleCombineNr, null, 114))
                    groups.add(MenuGroup(combineItems))
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-199547402)
                    composer.end(false)
                }
                // Reset is hidden only on page 1 when the state has no changes; on every other
                // page it is always shown.
                if ((activePage.value as Number).toInt() == 1 && state != null && !state.hasChanges) {
                    composer.startReplaceGroup(-199077194)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-199451984)
                    val resetTitle = AppStrings.stringResource(R.string.bands_reset_defaults, composer)
                    // The reset callback is rebuilt when the feedback instance changes or when the
                    // onResetDefaults slot (0x1c00000) reads changed (8388608).
                    val resetChanged = composer.changedInstance(feedback) or ((dirty and 0x1c00000) == 8388608)
                    var rememberedReset = composer.rememberedValue()
                    if (resetChanged || rememberedReset === empty) {
                        rememberedReset = ResetCallback(feedback, onResetDefaults, activePage, 2)
                        composer.updateRememberedValue(rememberedReset)
                    }
                    val onReset = rememberedReset as Supplier
                    val resetItems = ComposeUtils.listOfOne(MenuItem(resetTitle, false, false, onReset, null, 118))
                    groups.add(MenuGroup(resetItems))
                    composer.end(false)
                }
                val detachTitle = AppStrings.stringResource(R.string.common_detach, composer)
                val detachItem = MenuItem(detachTitle, false, false, onDetach, null, 118)
                val attachTitle = AppStrings.stringResource(R.string.common_attach, composer)
                val attachItem = MenuItem(attachTitle, false, false, onAttach, null, 118)
                // The menu order is fixed: detach, attach, reattach.
                val connectionItems = arrayOfNulls<MenuItem>(3)
                connectionItems[0] = detachItem
                val reattachTitle = AppStrings.stringResource(R.string.common_reattach, composer)
                connectionItems[1] = attachItem
                connectionItems[2] = MenuItem(reattachTitle, false, false, onReattach, null, 118)
                val connectionList = ComposeUtils.listOfAll(connectionItems)
                groups.add(MenuGroup(connectionList))
                val menuGroups = ComposeUtils.buildList(groups)
                // This closes the group opened before the menu groups were built; the inner toggle
                // group was already closed after its list was built.
                composer.endReplaceGroup()
                UiKit.dropdownMenu(
                    menuGroups,
                    Paddings.padding(boxScope.align(base, BoxLayout.TOP_END), 0.0f, statusBarDp + 8.0f, 8.0f, 0.0f, 9),
                    false, null, false, 0L, 0.0f, 0.0f, 0.0f, MenuShapes.DEFAULT, composer, 196608, 2012
                )
                composer.endNode()
                // The apply button is hidden under the same rule as the reset item, page 1 with no
                // changes.
                if (pageOf(activePage) == 1 && state != null && !state.hasChanges) {
                    composer.startReplaceGroup(1488279755)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1337521368)
                    // The callback is rebuilt when any captured value changes. For settings, a
                    // slot reading 16384 counts as changed, and some other slot states fall back
                    // to an instance comparison. The onApply slot (0x380000) reads 1048576 when it
                    // changed.
                    val applyChanged = composer.changedInstance(feedback) or composer.changedInstance(listStates) or
                        (((0xe000 and dirty1) xor 0x6000) > 16384 && composer.changedInstance(settings) ||
                            (dirty1 and 0x6000) == 16384) or
                        composer.changedInstance(selection) or composer.changedBoolean(splitNr) or
                        ((dirty and 0x380000) == 1048576)
                    var rememberedApply = composer.rememberedValue()
                    if (applyChanged || rememberedApply === empty) {
                        val applyCallback = ApplyCallback(feedback, listStates, settings, selection, splitNr, onApply, activePage)
                        composer.updateRememberedValue(applyCallback)
                        rememberedApply = applyCallback
                    }
                    ApplyDescriptionSection(rememberedApply as Supplier, composer, 0)
                    composer.endReplaceGroup()
                }
                val dialogShown = filterDialogShown.value as Boolean
                var rememberedDismiss = composer.rememberedValue()
                if (rememberedDismiss === empty) {
                    rememberedDismiss = DialogToggle(2, filterDialogShown)
                    composer.updateRememberedValue(rememberedDismiss)
                }
                val onDismissFilter = rememberedDismiss as Supplier
                // The bits 0x70000 of dirty1 hold the onFilterChange slot, and 131072 means it
                // changed.
                val filterChanged = if ((0x70000 and dirty1) == 131072) 1 else 0
                var rememberedFilter = composer.rememberedValue()
                if (filterChanged != 0 || rememberedFilter === empty) {
                    rememberedFilter = FilterCallback(3, onFilterChange, filterDialogShown)
                    composer.updateRememberedValue(rememberedFilter)
                }
                FilterDialog(
                    dialogShown, selection, settings, nrAvailable, onDismissFilter, rememberedFilter as Action, composer,
                    0x6000 or ((dirty1 shr 6) and 0x380)
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1477011038)
                val loadingArea = Sizes.fillMaxSize(base)
                val loadingPolicy = BoxPolicies.measurePolicy(BoxLayout.CENTER, false)
                val loadingKeyHash = currentKeyHash(composer).hashCode()
                val loadingLocals = composer.localsForNode()
                val loadingModifier = ModifierUtils.materialize(composer, loadingArea)
                composer.startReusableNode()
                if (composer.insertingNow()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, loadingPolicy)
                NodeUpdater.set(setLocals, composer, loadingLocals)
                NodeKeys.updateKeyHash(loadingKeyHash, composer, setKeyHash, composer, applyKeyHash)
                NodeUpdater.set(setModifier, composer, loadingModifier)
                Texts.progressIndicator(null, null, 0.0f, 0.0f, composer, 0)
                composer.endNode()
                composer.endReplaceGroup()
            }
            // This closes the root box opened before the loading or content branch.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // The restart re-runs the whole menu with the same arguments and the caller's original
            // flags.
            restartScope.updateScope(
                BandsMenuRestart(
                    state, isLoading, refreshingPages, onRefresh, firstIndex, firstOffset, onApply, onResetDefaults,
                    onDetach, onAttach, onReattach, hasNr, showDetails, items, settings, onFilterChange, onClearFilter,
                    hideQuickSelect, onToggleQuickSelect, combineNr, onToggleCombineNr, hideUsage, onToggleUsage,
                    hideNrMode, onToggleNrMode, config, backdrop, changed
                )
            )
        }
    }

    /** Returns an error message for the gNB ID input, or null when every ID fits the given bit count. */
    @JvmStatic
    fun validateGnbId(idBits: Int?, ids: ArrayList<*>): String? {
        if (idBits != null) {
            val bits: Int = idBits
            // The accepted bit count is 22 to 32 inclusive. A null or out of range count gives the
            // bits message.
            if (22 <= bits && bits < 33) {
                // An empty ID list is rejected before any range check is done.
                if (ids.isEmpty()) {
                    return "Need: id_bits gnb..."
                }
                // The shift is done on a Long, because an Int shifted by 32 would wrap. For
                // example 22 bits gives 4194303, and 32 bits gives 4294967295.
                val max = (1L shl idBits.toInt()) - 1L
                if (!ids.isEmpty()) {
                    val size = ids.size
                    var index = 0
                    while (index < size) {
                        val element = ids.get(index)
                        index++
                        val id = element as Long?
                        if (id != null) {
                            val value: Long = id
                            // Negative IDs are rejected as well.
                            if (0L <= value && value <= max) {
                                continue
                            }
                        }
                        // The first bad entry ends the check, and the message reports the maximum
                        // allowed.
                        return "gNB ID must be 0-" + max
                    }
                }
                return null
            }
        }
        return "ID bits must be 22-32"
    }

    @JvmStatic
    fun pageOf(state: ObservableValue): Int {
        return (state.value as Number).toInt()
    }
}
