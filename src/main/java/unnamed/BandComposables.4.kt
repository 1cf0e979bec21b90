package unnamed

object BandComposables {

    // Compiled composable form: the composer and the change masks are passed explicitly.
    fun AnimatedBandRow(
        visible: Boolean,
        color: Long,
        firstSize: Float,
        secondSize: Float,
        secondColor: Long,
        thirdColor: Long,
        fourthColor: Long,
        container: nt,
        modifier: g31,
        text: String,
        firstContent: ne0,
        secondContent: ne0,
        firstFlag: Boolean,
        callback: yd0,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        fourthFlag: Boolean,
        style: y30,
        content: nt,
        composer: ff0,
        changed: Int,
        changed1: Int
    ) {
        composer.b0(-1497018039)
        var dirty: Int
        // Each parameter has a 3-bit slot: slot i covers bits 3i+1 to 3i+3, and bit 0 stands
        // apart. A slot that arrives as 0 gets 4 if the composer check returns true and 2
        // otherwise. For example, color is slot 1 and gets 32 or 16.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(visible)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(color)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.c(firstSize)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.c(secondSize)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.e(secondColor)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.e(thirdColor)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.e(fourthColor)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.h(container)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 67108864 else 33554432)
        }
        // text is slot 9 (bits 28-30), so it adds 0x20000000 or 0x10000000. It is the last slot
        // that fits in the first mask, and the remaining parameters continue in changed1 from slot
        // 0.
        val dirtyFirst = if ((changed and 0x30000000) == 0) dirty or (if (composer.f(text)) 536870912 else 268435456) else dirty
        var dirtySecond: Int
        if ((changed1 and 6) == 0) {
            dirtySecond = changed1 or (if (composer.h(firstContent)) 4 else 2)
        } else {
            dirtySecond = changed1
        }
        if ((changed1 and 0x30) == 0) {
            dirtySecond = dirtySecond or (if (composer.h(secondContent)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirtySecond = dirtySecond or (if (composer.g(firstFlag)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirtySecond = dirtySecond or (if (composer.h(callback)) 2048 else 1024)
        }
        if ((changed1 and 0x6000) == 0) {
            // Slot 4 of changed1 is filled from a constant null, not from any parameter.
            dirtySecond = dirtySecond or (if (composer.h(null)) 16384 else 8192)
        }
        if ((changed1 and 0x30000) == 0) {
            dirtySecond = dirtySecond or (if (composer.g(secondFlag)) 131072 else 65536)
        }
        if ((changed1 and 0x180000) == 0) {
            dirtySecond = dirtySecond or (if (composer.g(thirdFlag)) 1048576 else 524288)
        }
        if ((changed1 and 0xc00000) == 0) {
            dirtySecond = dirtySecond or (if (composer.g(fourthFlag)) 8388608 else 4194304)
        }
        if ((changed1 and 0x6000000) == 0) {
            dirtySecond = dirtySecond or (if (composer.f(style)) 67108864 else 33554432)
        }
        val dirtyLast = if ((changed1 and 0x30000000) == 0) dirtySecond or (if (composer.h(content)) 536870912 else 268435456) else dirtySecond
        val restartScope: bo1?
        if (composer.S(dirtyFirst and 1, (dirtyFirst and 0x12492493) != 306783378 || (dirtyLast and 0x12492493) != 306783378)) {
            var fineValue = composer.P()
            // A slot equal to pu.a has nothing stored yet. Every remembered value below is built
            // on the first pass and then reused until its check asks for a rebuild.
            val empty = pu.a
            if (fineValue === empty) {
                fineValue = l11.a(0.0f, 0.0001f)
                composer.j0(fineValue)
            }
            val fine = fineValue as r9
            var coarseValue = composer.P()
            if (coarseValue === empty) {
                coarseValue = l11.a(0.0f, 0.01f)
                composer.j0(coarseValue)
            }
            val coarse = coarseValue as r9
            val emptyState = kh0.O(null, composer)
            var showingValue = composer.P()
            if (showingValue === empty) {
                showingValue = kh0.J(false)
                composer.j0(showingValue)
            }
            val showing = showingValue as j51
            // (dirtyFirst and 0xe) == 4 means visible's slot reported a change. The effect is
            // rebuilt for that, or when coarse, fine or emptyState differ.
            val effectInvalid = ((dirtyFirst and 0xe) == 4) or composer.h(coarse) or composer.h(fine) or composer.f(emptyState)
            var visibilityEffect = composer.P()
            if (effectInvalid || visibilityEffect === empty) {
                visibilityEffect = mj(visible, showing, coarse, fine, emptyState, null)
                composer.j0(visibilityEffect)
            }
            // This effect is keyed on visible.
            g5.e(visibilityEffect as ne0, composer, visible)
            // Nothing is shown while hidden and not animating.
            if (!visible && !(showing.value as Boolean)) {
                val hiddenScope = composer.t()
                if (hiddenScope != null) {
                    // This early exit sets the restart block with a final 0 and returns before the
                    // block below, which uses 1.
                    hiddenScope.d = oi(visible, color, firstSize, secondSize, secondColor, thirdColor, fourthColor, container, modifier, text, firstContent, secondContent, firstFlag, callback, secondFlag, thirdFlag, fourthFlag, style, content, changed, changed1, 0)
                    return
                }
                return
            }
            val density = composer.j(dv.h) as v10
            val viewConfig = composer.j(dv.u) as oh2
            var scopeValue = composer.P()
            if (scopeValue === empty) {
                scopeValue = g5.x(composer)
                composer.j0(scopeValue)
            }
            val scope = scopeValue as sx
            var intStateValue = composer.P()
            if (intStateValue === empty) {
                intStateValue = xf1(0)
                composer.j0(intStateValue)
            }
            val intState = intStateValue as xf1
            var floatStateValue = composer.P()
            if (floatStateValue === empty) {
                floatStateValue = wf1(1.0f)
                composer.j0(floatStateValue)
            }
            val floatState = floatStateValue as wf1
            var channelValue = composer.P()
            if (channelValue === empty) {
                channelValue = ap.e(-1, 6, null)
                composer.j0(channelValue)
            }
            val channel = channelValue as dp
            val currentCallback = kh0.O(callback, composer)
            var invokerValue = composer.P()
            if (invokerValue === empty) {
                // The invoker is built once and captures currentCallback, not callback. A new
                // callback therefore never rebuilds it.
                invokerValue = x8(4, currentCallback)
                composer.j0(invokerValue)
            }
            val callbackInvoker = invokerValue as yd0
            val coarseChanged = composer.h(coarse)
            var handlerValue = composer.P()
            // The handler is rebuilt only when coarse differs. floatState is created once, so it
            // is not part of the check.
            if (coarseChanged || handlerValue === empty) {
                handlerValue = tj(coarse, floatState, null, 0)
                composer.j0(handlerValue)
            }
            val progressHandler = handlerValue as je0
            // The channel effect is keyed on coarse at the call below, and it is rebuilt when
            // channel or coarse differ.
            val channelEffectInvalid = composer.h(channel) or composer.h(coarse)
            var channelEffect = composer.P()
            if (channelEffectInvalid || channelEffect === empty) {
                channelEffect = i(channel, coarse, null, 6)
                composer.j0(channelEffect)
            }
            g5.e(channelEffect as ne0, composer, coarse)
            // The first argument is showing.value, not visible. It can be true here while visible
            // is already false.
            container.q(
                showing.value,
                g5.d0(
                    -33040861,
                    aj(visible, scope, progressHandler, thirdFlag, density, viewConfig, coarse, channel, firstFlag, fine, intState, floatState, callbackInvoker, modifier, text, color, firstSize, secondSize, secondColor, thirdColor, secondFlag, fourthColor, style, fourthFlag,
                        firstContent, secondContent, content), composer), composer, ((dirtyFirst shr 15) and 0x380) or 0x30)
        } else {
            composer.V()
        }
        // This is reached both after the body and after the skipped path, and it registers a
        // restart with a final 1.
        restartScope = composer.t()
        if (restartScope == null) {
            return
        }
        restartScope.d = oi(visible, color, firstSize, secondSize, secondColor, thirdColor, fourthColor, container, modifier, text, firstContent, secondContent, firstFlag, callback, secondFlag, thirdFlag, fourthFlag, style, content, changed, changed1, 1)
    }

    /**
     * Sets both states to false. Passing the same state twice only repeats the write.
     */
    fun clearStates(state1: j51, state2: j51) {
        arrayOf<j51>(
            state1, state2).forEach { it.value = false }
    }

    // Compiled composable form: the composer and the change mask are passed explicitly.
    fun Checkbox(state: nb2, modifier: g31, colors: sp, isEnabled: Boolean, composer: ff0, changed: Int) {
        val toVector = n4.r
        var enabled = isEnabled
        composer.b0(602889212)
        // 0x180 and 0x6000 are ORed in as constants, so slots 2 and 4 never come from a
        // comparison. state uses slot 0 via its ordinal, and colors uses slot 3 (2048 or 1024).
        val dirty = changed or (if (composer.d(state.ordinal)) 4 else 2) or 0x180 or (if (composer.f(colors)) 2048 else 1024) or 0x6000
        val modifierValue: g31
        // 0x2493 keeps bit 0 plus the 2 bit of slots 0-4, and 9362 is 0x2492. Slot 1 is never ORed
        // in here, so skipping needs changed itself to carry 0x10. It also needs 2 for state and
        // 1024 for colors.
        if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
            // When bit 0 of changed is clear, or B() is true, the modifier becomes d31.a and
            // enabled becomes true.
            composer.X()
            val defaultModifier = d31.a
            if ((changed and 1) != 0 && !composer.B()) {
                composer.V()
                modifierValue = modifier
            } else {
                modifierValue = defaultModifier
                enabled = true
            }
            composer.q()
            kh0.O(null, composer)
            kh0.O(composer.j(dv.l) as fh0, composer)
            val stateBits = dirty and 0xe
            // state's slot passes through as slot 0, and slot 1 is marked 0x30.
            val transition = eh0.R(state, "CheckboxTransition", composer, stateBits or 0x30)
            val targetState = transition.d
            val target = targetState.value as nb2
            composer.a0(1042973572)
            val off = nb2.Off
            val boxTargetColor: Long
            // Anything other than Off takes the checked colors, including Indeterminate: e when
            // enabled, g when disabled. Off takes f or h.
            if (target != off) {
                boxTargetColor = if (enabled) colors.e else colors.g
            } else {
                boxTargetColor = if (enabled) colors.f else colors.h
            }
            composer.p(false)
            val boxColorSpace = jr.f(boxTargetColor)
            val boxColorSpaceChanged = composer.f(boxColorSpace)
            var boxConverterValue = composer.P()
            val empty = pu.a
            if (boxColorSpaceChanged || boxConverterValue === empty) {
                val fromVector = z2(5, boxColorSpace)
                boxConverterValue = gd2(toVector, fromVector)
                composer.j0(boxConverterValue)
            }
            val boxConverter = boxConverterValue as gd2
            // The current state is read without recording snapshot reads.
            var boxCurrentValue: Any?
            if (!transition.g()) {
                composer.a0(1666573488)
                val transitionChanged = composer.f(transition)
                boxCurrentValue = composer.P()
                if (transitionChanged || boxCurrentValue === empty) {
                    val snapshot = tf0.u()
                    val observer: je0?
                    if (snapshot != null) {
                        observer = snapshot.e()
                    } else {
                        observer = null
                    }
                    // The previous snapshot state is restored in finally, so it comes back even
                    // when c() throws.
                    val previous = tf0.D(snapshot)
                    try {
                        boxCurrentValue = transition.c()
                    } finally {
                        tf0.K(snapshot, previous, observer)
                    }
                    composer.j0(boxCurrentValue)
                }
                composer.p(false)
            } else {
                composer.a0(1666827533)
                composer.p(false)
                boxCurrentValue = transition.c()
            }
            val boxCurrent = boxCurrentValue as nb2
            composer.a0(1042973572)
            val boxInitialColor: Long
            if (boxCurrent != off) {
                boxInitialColor = if (enabled) colors.e else colors.g
            } else {
                boxInitialColor = if (enabled) colors.f else colors.h
            }
            composer.p(false)
            val boxInitial = jr(boxInitialColor)
            val boxTargetChanged = composer.f(transition)
            var boxTargetDerived = composer.P()
            // Target and segment are each derived once per transition, with indexes 0 and 1 for
            // the box color. Each later property uses its own next pair of indexes.
            if (boxTargetChanged || boxTargetDerived === empty) {
                boxTargetDerived = j22.b(vp(transition, 0))
                composer.j0(boxTargetDerived)
            }
            val boxTarget = (boxTargetDerived as u32).value as nb2
            composer.a0(1042973572)
            val boxFinalColor = if (boxTarget != off) (if (enabled) colors.e else colors.g) else (if (enabled) colors.f else colors.h)
            composer.p(false)
            val boxFinal = jr(boxFinalColor)
            val boxSegmentChanged = composer.f(transition)
            var boxSegment = composer.P()
            if (boxSegmentChanged || boxSegment === empty) {
                boxSegment = j22.b(vp(transition, 1))
                composer.j0(boxSegment)
            }
            (boxSegment as u32).value as mc2
            composer.a0(-2140965955)
            val easing = y60.a
            val boxSpec = bn0.G(300, easing, 2)
            composer.p(false)
            val boxColor = eh0.n(transition, boxInitial, boxFinal, boxSpec, boxConverter, composer)
            val target2 = targetState.value as nb2
            composer.a0(1287974351)
            // The border follows the same rule with its own fields: a or c when not Off, b or d
            // when Off.
            val borderTargetColor = if (target2 != off) (if (enabled) colors.a else colors.c) else (if (enabled) colors.b else colors.d)
            composer.p(false)
            val borderColorSpace = jr.f(borderTargetColor)
            val borderColorSpaceChanged = composer.f(borderColorSpace)
            var borderConverterValue = composer.P()
            if (borderColorSpaceChanged || borderConverterValue === empty) {
                val fromVector = z2(5, borderColorSpace)
                borderConverterValue = gd2(toVector, fromVector)
                composer.j0(borderConverterValue)
            }
            val borderConverter = borderConverterValue as gd2
            var borderCurrentValue: Any?
            if (!transition.g()) {
                composer.a0(1666573488)
                val transitionChanged = composer.f(transition)
                borderCurrentValue = composer.P()
                if (transitionChanged || borderCurrentValue === empty) {
                    val snapshot = tf0.u()
                    val observer: je0?
                    if (snapshot != null) {
                        observer = snapshot.e()
                    } else {
                        observer = null
                    }
                    val previous = tf0.D(snapshot)
                    try {
                        borderCurrentValue = transition.c()
                    } finally {
                        tf0.K(snapshot, previous, observer)
                    }
                    composer.j0(borderCurrentValue)
                }
                composer.p(false)
            } else {
                composer.a0(1666827533)
                composer.p(false)
                borderCurrentValue = transition.c()
            }
            val borderCurrent = borderCurrentValue as nb2
            composer.a0(1287974351)
            val borderInitialColor = if (borderCurrent != off) (if (enabled) colors.a else colors.c) else (if (enabled) colors.b else colors.d)
            composer.p(false)
            val borderInitial = jr(borderInitialColor)
            val borderTargetChanged = composer.f(transition)
            var borderTargetDerived = composer.P()
            if (borderTargetChanged || borderTargetDerived === empty) {
                borderTargetDerived = j22.b(vp(transition, 2))
                composer.j0(borderTargetDerived)
            }
            val borderTarget = (borderTargetDerived as u32).value as nb2
            composer.a0(1287974351)
            val borderFinalColor = if (borderTarget != off) (if (enabled) colors.a else colors.c) else (if (enabled) colors.b else colors.d)
            composer.p(false)
            val borderFinal = jr(borderFinalColor)
            val borderSegmentChanged = composer.f(transition)
            var borderSegment = composer.P()
            if (borderSegmentChanged || borderSegment === empty) {
                borderSegment = j22.b(vp(transition, 3))
                composer.j0(borderSegment)
            }
            (borderSegment as u32).value as mc2
            composer.a0(-1895965176)
            val borderSpec = bn0.G(300, easing, 2)
            composer.p(false)
            val borderColor = eh0.n(transition, borderInitial, borderFinal, borderSpec, borderConverter, composer)
            val floatConverter = ye2.l
            var checkCurrentValue: Any?
            if (!transition.g()) {
                composer.a0(1666573488)
                val transitionChanged = composer.f(transition)
                checkCurrentValue = composer.P()
                if (transitionChanged || checkCurrentValue === empty) {
                    val snapshot = tf0.u()
                    val observer: je0?
                    if (snapshot != null) {
                        observer = snapshot.e()
                    } else {
                        observer = null
                    }
                    val previous = tf0.D(snapshot)
                    try {
                        checkCurrentValue = transition.c()
                    } finally {
                        tf0.K(snapshot, previous, observer)
                    }
                    composer.j0(checkCurrentValue)
                }
                composer.p(false)
            } else {
                composer.a0(1666827533)
                composer.p(false)
                checkCurrentValue = transition.c()
            }
            val checkCurrent = checkCurrentValue as nb2
            composer.a0(-1311926871)
            // Both On and Indeterminate start the check at 1.0 and Off starts it at 0.0.
            val checkInitial = if (checkCurrent != off) 1.0f else 0.0f
            composer.p(false)
            val checkTargetChanged = composer.f(transition)
            var checkTargetDerived = composer.P()
            if (checkTargetChanged || checkTargetDerived === empty) {
                checkTargetDerived = j22.b(vp(transition, 4))
                composer.j0(checkTargetDerived)
            }
            val checkTarget = (checkTargetDerived as u32).value as nb2
            composer.a0(-1311926871)
            val checkFinal = if (checkTarget != off) 1.0f else 0.0f
            composer.p(false)
            val checkSegmentChanged = composer.f(transition)
            var checkSegmentDerived = composer.P()
            if (checkSegmentChanged || checkSegmentDerived === empty) {
                checkSegmentDerived = j22.b(vp(transition, 5))
                composer.j0(checkSegmentDerived)
            }
            val checkSegment = (checkSegmentDerived as u32).value as mc2
            composer.a0(241507497)
            // The check spec uses 10 when checkSegment.b is not Off and 150 otherwise, with the
            // same easing as the colors.
            val checkSpec = if (checkSegment.b != off) bn0.G(10, easing, 2) else bn0.G(150, easing, 2)
            composer.p(false)
            val checkFraction = eh0.n(transition, checkInitial, checkFinal, checkSpec, floatConverter, composer)
            val startSpecFactory = tp(0)
            var startCurrentValue: Any?
            if (!transition.g()) {
                composer.a0(1666573488)
                val transitionChanged = composer.f(transition)
                startCurrentValue = composer.P()
                if (transitionChanged || startCurrentValue === empty) {
                    val snapshot = tf0.u()
                    val observer: je0?
                    if (snapshot != null) {
                        observer = snapshot.e()
                    } else {
                        observer = null
                    }
                    val previous = tf0.D(snapshot)
                    try {
                        startCurrentValue = transition.c()
                    } finally {
                        tf0.K(snapshot, previous, observer)
                    }
                    composer.j0(startCurrentValue)
                }
                composer.p(false)
            } else {
                composer.a0(1666827533)
                composer.p(false)
                startCurrentValue = transition.c()
            }
            val startCurrent = startCurrentValue as nb2
            composer.a0(-31533585)
            // The start fraction is 0.186 when not Off and 0.1 when Off. Its spec comes from tp(0)
            // applied to the segment.
            val startInitial = if (startCurrent != off) 0.186f else 0.1f
            composer.p(false)
            val startTargetChanged = composer.f(transition)
            var startTargetDerived = composer.P()
            if (startTargetChanged || startTargetDerived === empty) {
                startTargetDerived = j22.b(vp(transition, 6))
                composer.j0(startTargetDerived)
            }
            val startTarget = (startTargetDerived as u32).value as nb2
            composer.a0(-31533585)
            val startFinal = if (startTarget != off) 0.186f else 0.1f
            composer.p(false)
            val startSegmentChanged = composer.f(transition)
            var startSegment = composer.P()
            if (startSegmentChanged || startSegment === empty) {
                startSegment = j22.b(vp(transition, 7))
                composer.j0(startSegment)
            }
            val checkStartFraction = eh0.n(transition, startInitial, startFinal, startSpecFactory.f((startSegment as u32).value, composer, 0) as ja0, floatConverter, composer)
            val endSpecFactory = tp(1)
            var endCurrentValue: Any?
            if (!transition.g()) {
                composer.a0(1666573488)
                val transitionChanged = composer.f(transition)
                endCurrentValue = composer.P()
                if (transitionChanged || endCurrentValue === empty) {
                    val snapshot = tf0.u()
                    val observer: je0?
                    if (snapshot != null) {
                        observer = snapshot.e()
                    } else {
                        observer = null
                    }
                    val previous = tf0.D(snapshot)
                    try {
                        endCurrentValue = transition.c()
                    } finally {
                        tf0.K(snapshot, previous, observer)
                    }
                    composer.j0(endCurrentValue)
                }
                composer.p(false)
            } else {
                composer.a0(1666827533)
                composer.p(false)
                endCurrentValue = transition.c()
            }
            val endCurrent = endCurrentValue as nb2
            composer.a0(1321923560)
            // The end fraction is 0.803 when not Off and 0.1 when Off. Its spec comes from tp(1).
            val endInitial = if (endCurrent != off) 0.803f else 0.1f
            composer.p(false)
            val endTargetChanged = composer.f(transition)
            var endTargetDerived = composer.P()
            if (endTargetChanged || endTargetDerived === empty) {
                endTargetDerived = j22.b(vp(transition, 8))
                composer.j0(endTargetDerived)
            }
            val endTarget = (endTargetDerived as u32).value as nb2
            composer.a0(1321923560)
            val endFinal = if (endTarget != off) 0.803f else 0.1f
            composer.p(false)
            val endSegmentChanged = composer.f(transition)
            var endSegment = composer.P()
            if (endSegmentChanged || endSegment === empty) {
                endSegment = j22.b(vp(transition, 9))
                composer.j0(endSegment)
            }
            val checkEndFraction = eh0.n(transition, endInitial, endFinal, endSpecFactory.f((endSegment as u32).value, composer, 0) as ja0, floatConverter, composer)
            var indeterminateCurrentValue: Any?
            if (!transition.g()) {
                composer.a0(1666573488)
                val transitionChanged = composer.f(transition)
                indeterminateCurrentValue = composer.P()
                if (transitionChanged || indeterminateCurrentValue === empty) {
                    val snapshot = tf0.u()
                    val observer: je0?
                    if (snapshot != null) {
                        observer = snapshot.e()
                    } else {
                        observer = null
                    }
                    val previous = tf0.D(snapshot)
                    try {
                        indeterminateCurrentValue = transition.c()
                    } finally {
                        tf0.K(snapshot, previous, observer)
                    }
                    composer.j0(indeterminateCurrentValue)
                }
                composer.p(false)
            } else {
                composer.a0(1666827533)
                composer.p(false)
                indeterminateCurrentValue = transition.c()
            }
            val indeterminateCurrent = indeterminateCurrentValue as nb2
            composer.a0(132540808)
            val indeterminate = nb2.Indeterminate
            // Only Indeterminate gives 1.0. On and Off both give 0.0.
            val indeterminateInitial = if (indeterminateCurrent == indeterminate) 1.0f else 0.0f
            composer.p(false)
            val indeterminateTargetChanged = composer.f(transition)
            var indeterminateTargetDerived = composer.P()
            if (indeterminateTargetChanged || indeterminateTargetDerived === empty) {
                indeterminateTargetDerived = j22.b(vp(transition, 10))
                composer.j0(indeterminateTargetDerived)
            }
            val indeterminateTarget = (indeterminateTargetDerived as u32).value as nb2
            composer.a0(132540808)
            val indeterminateFinal = if (indeterminateTarget == indeterminate) 1.0f else 0.0f
            composer.p(false)
            val indeterminateSegmentChanged = composer.f(transition)
            var indeterminateSegmentDerived = composer.P()
            if (indeterminateSegmentChanged || indeterminateSegmentDerived === empty) {
                indeterminateSegmentDerived = j22.b(vp(transition, 11))
                composer.j0(indeterminateSegmentDerived)
            }
            val indeterminateSegment = (indeterminateSegmentDerived as u32).value as mc2
            composer.a0(1382772872)
            // The spec is 200 when checkSegment's b is Indeterminate and 150 otherwise.
            val indeterminateSpec = if (indeterminateSegment.b == indeterminate) bn0.G(200, easing, 2) else bn0.G(150, easing, 2)
            composer.p(false)
            val indeterminateFraction = eh0.n(transition, indeterminateInitial, indeterminateFinal, indeterminateSpec, floatConverter, composer)
            val shape = br1.a
            var drawCacheValue = composer.P()
            if (drawCacheValue === empty) {
                drawCacheValue = k7.a()
                composer.j0(drawCacheValue)
            }
            val drawCache = drawCacheValue as i7
            var indicationSpringValue = composer.P()
            if (indicationSpringValue === empty) {
                // The spring holder is created once, so it is non-null from here on.
                indicationSpringValue = qz1(bn0.D(0.99f, 986.96f, null, 4))
                composer.j0(indicationSpringValue)
            }
            val indicationSpring = indicationSpringValue as qz1
            composer.a0(-876834738)
            // The semantics block is rebuilt only when state's slot reported a change. A change to
            // enabled alone does not rebuild it.
            val stateChanged = stateBits == 4
            var semanticsValue = composer.P()
            if (stateChanged || semanticsValue === empty) {
                semanticsValue = fj(state, enabled)
                composer.j0(semanticsValue)
            }
            val semanticsModifier = dw1.a(defaultModifier, semanticsValue as je0)
            composer.p(false)
            val sizedModifier = tz1.n(modifierValue).c(sz1(26.0f, 26.0f, 26.0f, 26.0f, false))
            var interactionSourceValue = composer.P()
            if (interactionSourceValue === empty) {
                interactionSourceValue = n41()
                composer.j0(interactionSourceValue)
            }
            val interactionSource = interactionSourceValue as n41
            val toggleModifier = l11.h(sizedModifier.c(if (indicationSpring != null) gl1(interactionSource, indicationSpring, enabled)
                    else if (indicationSpring == null) gl1(interactionSource, null, enabled)
                    else if (interactionSource != null) uj0.a(interactionSource, indicationSpring).c(gl1(interactionSource, null, enabled)) else ap.p(defaultModifier, hl1(indicationSpring, enabled))), shape)
            // The draw block is rebuilt when any of the six animated values differ, or when
            // drawCache does.
            val drawInvalid = composer.f(boxColor) or composer.f(borderColor) or composer.f(checkFraction) or composer.f(checkStartFraction) or composer.f(checkEndFraction) or composer.f(indeterminateFraction) or composer.h(drawCache)
            var drawBlock = composer.P()
            if (drawInvalid || drawBlock === empty) {
                drawBlock = on(boxColor, borderColor, checkFraction, checkStartFraction, checkEndFraction, indeterminateFraction, drawCache)
                composer.j0(drawBlock)
            }
            // Semantics are attached after the toggle and draw modifiers.
            val drawModifier = r01.q(toggleModifier, drawBlock as je0).c(semanticsModifier)
            // Emits the layout node that holds the drawn checkbox.
            val measurePolicy = kk.c(u2.f, false)
            // The hash, local map and materialized modifier are taken before the node is opened.
            // They are written into it below.
            val hashCode = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = ap.E(composer, drawModifier)
            val factory = iu.b
            composer.d0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            // Each vd0 call writes one value into the node before it is closed with p(true).
            vd0.T(iu.e, composer, measurePolicy)
            vd0.T(iu.d, composer, localMap)
            vd0.T(iu.f, composer, hashCode)
            vd0.M(iu.g, composer)
            vd0.T(iu.c, composer, materialized)
            composer.p(true)
        } else {
            composer.V()
            modifierValue = modifier
        }
        // The restart passes modifierValue and enabled as resolved in this pass, not the original
        // modifier and isEnabled.
        val restartScope = composer.t()
        if (restartScope != null) {
            restartScope.d = qd(state, modifierValue, colors, enabled, changed)
        }
    }
}
