package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

object BandComposables {
    @JvmField
    var sharedCache: SharedCache? = null
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultContent: ComposableContent
    lateinit var styleConfig: StyleConfig
    lateinit var layoutConfig: LayoutConfig
    lateinit var stackTrace: Array<StackTraceElement>
    lateinit var firstBytes: ByteArray
    lateinit var secondBytes: ByteArray
    lateinit var thirdBytes: ByteArray
    lateinit var toastState: ToastState

    /** Adds each band set of [selection] to the matching set of [info]; the NR modes go into both NSA and SA. */
    @JvmStatic
    fun mergeConfigs(info: ModemInfo, selection: BandSelection): ModemInfo {
        // Each union drops duplicate bands, so merging a selection already contained in info gives
        // the same sets. An empty selection leaves info's sets unchanged.
        val nr5g = info.nr5g.union(selection.nr5g)
        val lte = info.lte.union(selection.lte)
        val lteca = info.lteca.union(selection.lteca)
        val nrModes = selection.nrModes
        val nsa = info.nsa.union(nrModes)
        val sa = info.sa.union(nrModes)
        // point, details and extras are carried over from info unchanged.
        return ModemInfo(info.point, nr5g, lte, lteca, nsa, sa, info.details, info.extras)
    }

    /** Full-width clickable box that shows [text]. */
    @JvmStatic
    fun ClickableLabel(text: String, target: SelectionTarget, onClick: Action, composer: Composer, changed: Int) {
        composer.startRestartGroup(815684428)
        val dirty = changed or (if (composer.changed(target)) 32 else 16) or
            (if (composer.changedInstance(onClick)) 256 else 128)
        // 0x93 covers the force bit and the low bits of the three slots, and 146 (0x92) means all
        // three are unchanged. A slot marked changed (4, 32, 256) clears its low bit, so the body
        // runs.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val fillWidth = SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f)
            // The lambda is rebuilt only when target (32) or onClick (256) is reported changed, or
            // on first composition.
            val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
            // Remembered values are read back by position, so the order of rememberedValue calls
            // must not change between compositions. EMPTY marks the first composition.
            var clickAction = composer.rememberedValue()
            if (invalid || clickAction === RememberSentinel.EMPTY) {
                clickAction = TargetClickLambda(target, onClick, 1)
                composer.updateRememberedValue(clickAction)
            }
            val clickModifier = ComposeUtils.clickable(fillWidth, false, null, null, null, clickAction as Action, 15)
            val policy = BoxLayout.boxMeasurePolicy(Alignments.labelBoxAlignment, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocalMap()
            val materialized = ComposeUtils.materializeModifier(composer, clickModifier)
            val nodeFactory = UiNodeOps.nodeFactory
            composer.startReusableNode()
            // On first insertion a new node is created; otherwise the existing node is reused and
            // only the updated properties below are applied.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            UiHelpers.updateNode(UiNodeOps.setMeasurePolicy, composer, policy)
            UiHelpers.updateNode(UiNodeOps.setLocals, composer, locals)
            UiHelpers.updateNode(UiNodeOps.setKeyHash, composer, keyHash)
            UiHelpers.applyNodeCallback(UiNodeOps.nodeCheck, composer)
            UiHelpers.updateNode(UiNodeOps.setModifier, composer, materialized)
            UiHelpers.labelText(text, null, null, composer, 6, 14)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        // endRestartGroup returns null when nothing was read that can trigger recomposition. The
        // restart lambda reruns this function with the caller's original changed bits.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope = ClickableLabelRestart(text, target, onClick, changed, 0)
        }
    }

    @JvmStatic
    fun withNodeSpec(modifier: UiModifier, spec: NodeSpec): UiModifier {
        // The node element is appended after the existing chain, so it applies after every
        // modifier already in it.
        return modifier.then(NodeSpecElement(spec))
    }

    /**
     * Box with the progress bar behind a padded, height-limited column that holds the band
     * selection row, the label row and [content].
     */
    @JvmStatic
    fun BandPanelContent(
        label: String,
        leading: SlotFunction,
        trailing: SlotFunction,
        surfaceColor: Long,
        shadowSize: Float,
        minHeight: Float,
        contentPadding: Long,
        innerPadding: Long,
        showOutline: Boolean,
        selectedBand: Long,
        enabled: Boolean,
        screenHeight: Float,
        verticalInset: Float,
        dragEnabled: Boolean,
        panelState: PanelState,
        offsetAnimation: OffsetAnimation,
        dragHandler: DragHandler,
        scope: CompositionScope,
        dialogState: DialogState,
        onSelect: ActionFunction,
        onToggle: ActionFunction,
        modifier: UiModifier,
        content: ComposableContent,
        composer: Composer,
        changed: Int,
        changed1: Int,
        changed2: Int,
    ) {
        composer.startRestartGroup(-45209874)
        val labelChanged = composer.changed(label)
        var dirty = (if (labelChanged) 4 else 2) or changed
        // A slot the caller already filled is trusted as is. Only a zero slot makes this call
        // compare the argument itself.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(leading)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(trailing)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedLong(surfaceColor)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedFloat(shadowSize)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changedFloat(minHeight)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedLong(contentPadding)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedLong(innerPadding)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(showOutline)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changedLong(selectedBand)) 536870912 else 268435456)
        }
        var dirty1 = if ((changed1 and 6) == 0) {
            (if (composer.changedBoolean(enabled)) 4 else 2) or changed1
        } else {
            changed1
        }
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.changedFloat(screenHeight)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composer.changedFloat(verticalInset)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (composer.changedBoolean(dragEnabled)) 2048 else 1024)
        }
        if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if (composer.changed(panelState)) 16384 else 8192)
        }
        if ((changed1 and 0x30000) == 0) {
            // When the caller leaves this slot's high bit clear, the argument is compared by
            // equality. Otherwise it is compared by identity. The same rule applies to
            // dragHandler, scope and dialogState.
            val offsetChanged = if ((0x40000 and changed1) == 0) {
                composer.changed(offsetAnimation)
            } else {
                composer.changedInstance(offsetAnimation)
            }
            dirty1 = dirty1 or (if (offsetChanged) 131072 else 65536)
        }
        if ((changed1 and 0x180000) == 0) {
            val dragChanged = if ((changed1 and 0x200000) == 0) {
                composer.changed(dragHandler)
            } else {
                composer.changedInstance(dragHandler)
            }
            dirty1 = dirty1 or (if (dragChanged) 1048576 else 524288)
        }
        if ((changed1 and 0xc00000) == 0) {
            val scopeChanged = if ((changed1 and 0x1000000) == 0) {
                composer.changed(scope)
            } else {
                composer.changedInstance(scope)
            }
            dirty1 = dirty1 or (if (scopeChanged) 8388608 else 4194304)
        }
        if ((changed1 and 0x6000000) == 0) {
            val dialogChanged = if ((changed1 and 0x8000000) == 0) {
                composer.changed(dialogState)
            } else {
                composer.changedInstance(dialogState)
            }
            dirty1 = dirty1 or (if (dialogChanged) 67108864 else 33554432)
        }
        if ((changed1 and 0x30000000) == 0) {
            dirty1 = dirty1 or (if (composer.changedInstance(onSelect)) 536870912 else 268435456)
        }
        var dirty2 = if ((changed2 and 6) == 0) {
            changed2 or (if (!composer.changedInstance(onToggle)) 2 else 4)
        } else {
            changed2
        }
        if ((changed2 and 0x30) == 0) {
            dirty2 = dirty2 or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changed2 and 0x180) == 0) {
            dirty2 = dirty2 or (if (composer.changedInstance(content)) 256 else 128)
        }
        // 0x12492493 picks the force bit and the low bit of each of the ten 3-bit slots. 306783378
        // (0x12492492) means no force and every slot marked unchanged. Any slot reporting a
        // change, or an uncompared slot, makes the body run.
        if (composer.shouldExecute(
                dirty and 1,
                (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 ||
                    (dirty2 and 0x93) != 146,
            )
        ) {
            val density = composer.consume(CompositionLocals.density) as DensityInfo
            val viewInsets = InsetsHolder.views
            val ime = InsetsAccess.current(composer).ime
            val emptyModifier = EmptyModifier.instance
            val fillWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
            val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.contentBoxAlignment, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocalMap()
            val materialized = ComposeUtils.materializeModifier(composer, fillWidth)
            val nodeFactory = UiNodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.setMeasurePolicy
            UiHelpers.updateNode(setMeasurePolicy, composer, boxPolicy)
            val setLocals = UiNodeOps.setLocals
            UiHelpers.updateNode(setLocals, composer, locals)
            val setKeyHash = UiNodeOps.setKeyHash
            UiHelpers.updateNode(setKeyHash, composer, keyHash)
            val nodeCheck = UiNodeOps.nodeCheck
            UiHelpers.applyNodeCallback(nodeCheck, composer)
            val setModifier = UiNodeOps.setModifier
            UiHelpers.updateNode(setModifier, composer, materialized)
            val shiftedDirty1 = dirty1 shr 12
            val shiftedDirty = dirty shr 9
            // It is emitted before the column inside the box, so it is laid out under the column.
            ProgressBar(
                offsetAnimation, minHeight, contentPadding, surfaceColor, composer,
                (shiftedDirty and 0x1c00) or (6 or (shiftedDirty1 and 0x70) or (shiftedDirty and 0x380)) or
                    ((dirty shl 3) and 0xe000),
            )
            // The handler is remembered once and paired with a constant key, so pointer input is
            // not restarted on recomposition.
            var handler = composer.rememberedValue()
            val empty = RememberSentinel.EMPTY
            if (handler === empty) {
                handler = PointerHandlers.sharedHandler
                composer.updateRememberedValue(handler)
            }
            val pointerHandler = handler as PointerInputEventHandler
            // The height is capped at screenHeight minus verticalInset. For example, 800 - 48 =
            // 752, with 0 as the lower bound.
            val sized = SizeModifiers.heightIn(
                SizeModifiers.wrapContentHeight(
                    SizeModifiers.fillMaxWidth(
                        SizeModifiers.heightAtLeast(
                            PointerInputs.pointerInput(modifier, InputKey.INSTANCE, pointerHandler)
                                .then(
                                    if (dragEnabled) DragModifiers.draggable(emptyModifier, dragHandler)
                                    else emptyModifier,
                                ),
                            minHeight,
                            1,
                        ),
                        1.0f,
                    ),
                    Alignments.wrapAlignment,
                    false,
                ),
                0.0f,
                screenHeight - verticalInset,
                1,
            )
            // 16384 is panelState's changed mark. The position callback is rebuilt when it, the
            // IME insets or the density change.
            val positionInvalid = composer.changed(ime) or composer.changed(density) or
                ((dirty1 and 0xe000) == 16384)
            var onPositioned = composer.rememberedValue()
            if (positionInvalid || onPositioned === empty) {
                onPositioned = PanelPositionLambda(ime, density, panelState, 2)
                composer.updateRememberedValue(onPositioned)
            }
            val positioned = Spacing.symmetricPadding(
                LayoutCallbacks.onPositioned(sized, onPositioned as ActionFunction)
                    .then(
                        if (showOutline) HighlightStyles.highlight(emptyModifier, HighlightStyles.DEFAULT)
                        else emptyModifier,
                    ),
                PackedFloats.unpackSecond(contentPadding),
                0.0f,
                2,
            )
            val shiftedDirty2 = dirty shr 6
            val styled = Spacing.edgePadding(
                Spacing.symmetricPadding(
                    ShadowModifiers.shadow(
                        positioned, surfaceColor, shadowSize, shadowSize, 0.0f, 0.0f, composer,
                        (shiftedDirty2 and 0x380) or ((shiftedDirty2 and 0x70) or 0x36000) or
                            ((dirty shr 3) and 0x1c00),
                        32,
                    ),
                    PackedFloats.unpackSecond(innerPadding),
                    0.0f,
                    2,
                ),
                0.0f,
                0.0f,
                0.0f,
                PackedFloats.unpackFirst(innerPadding),
                7,
            )
            val columnPolicy = ColumnLayout.columnMeasurePolicy(
                Spacing.defaultArrangement, Alignments.columnAlignment, composer, 0,
            )
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentLocalMap()
            val columnModifier = ComposeUtils.materializeModifier(composer, styled)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            UiHelpers.updateNode(setMeasurePolicy, composer, columnPolicy)
            UiHelpers.updateNode(setLocals, composer, columnLocals)
            NodeUpdates.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeCheck)
            UiHelpers.updateNode(setModifier, composer, columnModifier)
            // Each child slot must line up with the callee's argument order, three bits per
            // argument. For example, selectedBand's bits 28-30 shift right by 27 into slot 0 (bits
            // 1-3), and onToggle's bits 1-3 in dirty2 shift left by 18 into slot 6 (bits 19-21).
            BandSelectionRow(
                selectedBand, enabled, offsetAnimation, scope, dialogState, onSelect, onToggle, composer,
                ((dirty shr 27) and 0xe) or ((dirty1 shl 3) and 0x70) or ((dirty1 shr 9) and 0x380) or
                    (shiftedDirty1 and 0x1c00) or (shiftedDirty1 and 0xe000) or (shiftedDirty1 and 0x70000) or
                    ((dirty2 shl 18) and 0x380000),
            )
            // label, leading and trailing occupy the same slots 0-2 here and in the callee, so
            // bits 1-9 pass through unshifted.
            LeadingTrailingText(label, leading, trailing, composer, dirty and 0x3fe)
            // content's slot 2 (bits 7-9) shifts down to slot 0. For example, 256 (changed)
            // becomes 4.
            content.render(composer, (dirty2 shr 6) and 0xe)
            composer.endGroup(true)
            // The first endGroup closes the column node and the second closes the box node. Each
            // must match a startReusableNode above.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope = BandPanelContentRestart(
                label, leading, trailing, surfaceColor, shadowSize, minHeight, contentPadding, innerPadding,
                showOutline, selectedBand, enabled, screenHeight, verticalInset, dragEnabled, panelState,
                offsetAnimation, dragHandler, scope, dialogState, onSelect, onToggle, modifier, content,
                changed, changed1, changed2,
            )
        }
    }

    /**
     * Remembers the panel's state, callbacks and drag handling, picks the vertical inset from [inset] or
     * the largest of the window's bottom insets, and shows [BandPanelContent].
     */
    @JvmStatic
    fun BandPanel(
        label: String,
        surfaceColor: Long,
        shadowSize: Float,
        minHeight: Float,
        contentPadding: Long,
        innerPadding: Long,
        showOutline: Boolean,
        selectedBand: Long,
        enabled: Boolean,
        panelState: PanelState,
        offsetAnimation: OffsetAnimation,
        callbacks: PanelCallbacks,
        dialogState: DialogState,
        onDismiss: Action,
        modifier: UiModifier,
        inset: DpValue?,
        dragEnabled: Boolean,
        leading: SlotFunction,
        trailing: SlotFunction,
        content: ComposableContent,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-187369550)
        val dirty = changed or (if (composer.changed(label)) 4 else 2) or
            (if (composer.changedLong(surfaceColor)) 32 else 16) or
            (if (composer.changedFloat(shadowSize)) 256 else 128) or
            (if (composer.changedFloat(minHeight)) 2048 else 1024) or
            (if (composer.changedLong(contentPadding)) 16384 else 8192) or
            (if (composer.changedLong(innerPadding)) 131072 else 65536) or
            (if (composer.changedBoolean(showOutline)) 1048576 else 524288) or
            (if (composer.changedLong(selectedBand)) 8388608 else 4194304) or
            (if (composer.changedBoolean(enabled)) 67108864 else 33554432)
        // callbacks (0x30) and content (0x30000000) are never compared; their constant bits mark
        // them unchanged, so a change to either alone never re-runs this body.
        val dirty1 = (if (!composer.changedInstance(offsetAnimation)) 2 else 4) or 0x30000038 or
            (if (composer.changed(dialogState)) 256 else 128) or
            (if (composer.changedInstance(onDismiss)) 2048 else 1024) or
            (if (composer.changed(modifier)) 16384 else 8192) or
            (if (composer.changed(inset)) 131072 else 65536) or
            (if (composer.changedBoolean(dragEnabled)) 1048576 else 524288) or
            (if (composer.changedInstance(leading)) 8388608 else 4194304) or
            (if (composer.changedInstance(trailing)) 67108864 else 33554432)
        if (composer.shouldExecute(
                dirty and 1,
                (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378,
            )
        ) {
            val density = composer.consume(CompositionLocals.density) as DensityInfo
            val screenHeight = PackedFloats.unpackFirst(
                (composer.consume(CompositionLocals.windowInfo) as WindowMetricsSource as WindowMetricsImpl)
                    .containerSize(),
            )
            // The lambdas read the height through this state, so they see the latest value without
            // being rebuilt.
            val heightState = StateFactory.rememberUpdated(DpValue(screenHeight), composer)
            var scopeValue = composer.rememberedValue()
            val empty = RememberSentinel.EMPTY
            if (scopeValue === empty) {
                scopeValue = ComposeHelpers.rememberScope(composer)
                composer.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as CompositionScope
            var anchorValue = composer.rememberedValue()
            // The anchor, dragging and flag states are created once and kept for the life of this
            // composition. Later arguments never reset them.
            if (anchorValue === empty) {
                anchorValue = StateFactory.mutableState(null)
                composer.updateRememberedValue(anchorValue)
            }
            val anchorState = anchorValue as StateBox
            var draggingValue = composer.rememberedValue()
            if (draggingValue === empty) {
                draggingValue = StateFactory.mutableState(false)
                composer.updateRememberedValue(draggingValue)
            }
            val draggingState = draggingValue as StateBox
            val verticalInset: Float
            // The two branches use different group keys so the slot table stays consistent when
            // inset switches between null and non-null.
            if (inset != null) {
                composer.startReplaceGroup(1532435704)
                composer.endGroup(false)
                verticalInset = inset.value
            } else {
                composer.startReplaceGroup(1532475043)
                val viewInsets = InsetsHolder.views
                val systemBottom = ComposeHelpers.asPadding(InsetsAccess.current(composer).systemBars, composer).bottom()
                val statusBottom = ComposeHelpers.asPadding(InsetsAccess.current(composer).statusBars, composer).bottom()
                val navigationBottom =
                    ComposeHelpers.asPadding(InsetsAccess.current(composer).navigationBars, composer).bottom()
                // The largest of the three bottom paddings wins. For example, system 24, status 0
                // and navigation 48 give 48.
                verticalInset = (
                    ComposeUtils.maxOf(DpValue(systemBottom), DpValue(statusBottom), DpValue(navigationBottom))
                        as DpValue
                    ).value
                composer.endGroup(false)
            }
            val enabledDirty = dirty and 0xe000000
            // True only when enabled's slot reports changed. This is what rebuilds the slot,
            // toggle, select and drag lambdas that capture enabled.
            val enabledChanged = enabledDirty == 67108864
            var slotValue = composer.rememberedValue()
            if (enabledChanged || slotValue === empty) {
                slotValue = EnabledSlotLambda(0, enabled)
                composer.updateRememberedValue(slotValue)
            }
            val enabledSlot = slotValue as SlotFunction
            var toggleValue = composer.rememberedValue()
            if (enabledChanged || toggleValue === empty) {
                toggleValue = PanelToggleLambda(1, panelState, callbacks, enabled)
                composer.updateRememberedValue(toggleValue)
            }
            val onToggle = toggleValue as ActionFunction
            val selectInvalid = (enabledDirty == 67108864) or composer.changed(density)
            var selectValue = composer.rememberedValue()
            if (selectInvalid || selectValue === empty) {
                selectValue = PanelSelectLambda(
                    anchorState, draggingState, scope, offsetAnimation, density, enabled, onDismiss, panelState,
                    callbacks, heightState, onToggle,
                )
                composer.updateRememberedValue(selectValue)
            }
            val onSelect = selectValue as ActionFunction
            var firstFlagValue = composer.rememberedValue()
            if (firstFlagValue === empty) {
                firstFlagValue = StateFactory.mutableState(false)
                composer.updateRememberedValue(firstFlagValue)
            }
            val firstFlagState = firstFlagValue as StateBox
            var secondFlagValue = composer.rememberedValue()
            if (secondFlagValue === empty) {
                secondFlagValue = StateFactory.mutableState(false)
                composer.updateRememberedValue(secondFlagValue)
            }
            val secondFlagState = secondFlagValue as StateBox
            // 1048576 is dragEnabled's changed mark. The drag lambda is also rebuilt when enabled
            // or the density changes.
            val dragInvalid = ((dirty1 and 0x380000) == 1048576) or (enabledDirty == 67108864) or
                composer.changed(density)
            var dragValue = composer.rememberedValue()
            if (dragInvalid || dragValue === empty) {
                dragValue = PanelDragLambda(
                    dragEnabled, draggingState, anchorState, offsetAnimation, enabledSlot, dialogState, onToggle,
                    firstFlagState, secondFlagState, enabled, density, onSelect, heightState,
                )
                composer.updateRememberedValue(dragValue)
            }
            val dragHandler = dragValue as PanelDragLambda
            val shiftedDirty1 = dirty1 shr 18
            val shiftedDirty = dirty shl 6
            val shiftedDirty1By9 = dirty1 shr 9
            // Slots for screenHeight, verticalInset, dragHandler, scope, onSelect and onToggle are
            // left zero, so BandPanelContent compares those itself. The constant 0x6000 and 0x180
            // mark panelState and content as unchanged.
            BandPanelContent(
                label, leading, trailing, surfaceColor, shadowSize, minHeight, contentPadding, innerPadding,
                showOutline, selectedBand, enabled, screenHeight, verticalInset, dragEnabled, panelState,
                offsetAnimation, dragHandler, scope, dialogState, onSelect, onToggle, modifier, content, composer,
                (dirty and 0xe) or (shiftedDirty1 and 0x70) or (shiftedDirty1 and 0x380) or
                    (shiftedDirty and 0x1c00) or (0xe000 and shiftedDirty) or (shiftedDirty and 0x70000) or
                    (shiftedDirty and 0x380000) or (0x1c00000 and shiftedDirty) or
                    (shiftedDirty and 0xe000000) or (shiftedDirty and 0x70000000),
                ((dirty shr 24) and 0xe) or (shiftedDirty1By9 and 0x1c00) or 0x6000 or
                    (0x70000 and (dirty1 shl 15)) or ((dirty1 shl 18) and 0xe000000),
                (shiftedDirty1By9 and 0x70) or 0x180,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope = BandPanelRestart(
                label, surfaceColor, shadowSize, minHeight, contentPadding, innerPadding, showOutline,
                selectedBand, enabled, panelState, offsetAnimation, callbacks, dialogState, onDismiss, modifier,
                inset, dragEnabled, leading, trailing, content, changed,
            )
        }
    }
}
