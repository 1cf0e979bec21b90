/*
 * Runs the coroutine bodies of three pointer-input gestures, picked by [kind]. Kind 0 measures the
 * offset between a pointer's down and the event where all pointers are released. Kind 1 counts
 * repeated clicks and hands the event to a mouse-selection or touch handler. Kind 2 follows a down
 * pointer until it moves past the touch slop, then interrupts a matching node, calls the tap
 * callback and consumes the pointer until release. invoke builds a copy through create, with the
 * pointer scope in [first], and runs it; each suspension saves locals in [first], [second] and
 * [third] and sets [label].
 */
package unnamed

// Coroutine body of three pointer-input handlers; [kind] selects the handler and
// [label] records the point at which the body resumes.
class SampleCollector : RestrictedCoroutineBlock, TwoArgFunction {
    /**
     * Resume point, 0 on a fresh copy. Kind 0 uses 1 and 2, kind 2 uses 1 to 3, and kind 1 uses 1
     * for its own await and 2 to 4 for the delegated handlers. Any other value fails with an
     * illegal-state error.
     */
    var label: Int = 0
    /**
     * Holds the pointer scope passed to create. Kind 1 sets it to null before handing off to a
     * handler.
     */
    var first: Any? = null
    /**
     * Set to 0, 1 or 2 at construction. Any value other than 0 or 1 runs the tap body.
     */
    val kind: Int
    /**
     * The object each kind works on: a drag tracker for kind 0, a touch drag handler for kind 1
     * and a tap node for kind 2.
     */
    val captured: Any?
    var second: Any? = null
    /**
     * In kind 1, second and third keep the click tracker and the selection handler for the whole
     * run. In kinds 0 and 2 they save the down change and the up change or move pass across
     * suspensions.
     */
    var third: Any? = null

    constructor(
        tracker: ClickTracker,
        selectionHandler: MouseSelectionHandler,
        dragHandler: TouchDragHandler,
        completion: Resumable?
    ) : super(completion) {
        kind = 1
        second = tracker
        third = selectionHandler
        captured = dragHandler
    }

    /**
     * Used for kinds 0 and 2, which need only the captured object besides the scope.
     */
    constructor(captured: Any?, completion: Resumable?, kind: Int) : super(completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * The copy returned by create is the instance that runs, starting at label 0 with the scope in
     * first.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Resumable, scope) as SampleCollector).invokeSuspend(Done.INSTANCE)
    }

    /**
     * value is the pointer scope. Every branch rebuilds the captured objects into the copy and
     * stores value in first.
     */
    override fun create(completion: Resumable?, value: Any?): Resumable {
        when (kind) {
            0 -> {
                val copy = SampleCollector(captured, completion, 0)
                copy.first = value
                return copy
            }
            1 -> {
                val copy = SampleCollector(
                    second as ClickTracker,
                    third as MouseSelectionHandler,
                    captured as TouchDragHandler,
                    completion
                )
                copy.first = value
                return copy
            }
            else -> {
                val copy = SampleCollector(captured, completion, 2)
                copy.first = value
                return copy
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val pass = EventPass.Initial
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val unit = Done.INSTANCE
        when (kind) {
            0 -> {
                // In kind 0, label 0 waits for the first down, label 1 resumes with that down, and
                // label 2 resumes with a later event.
                val dragTracker = captured as DragTracker
                val down: PointerChange
                var up: PointerChange?
                val scope: PointerScope
                var event: Any?
                if (label == 2) {
                    // Label 2 restores up, down and scope, which were saved just before the event
                    // await.
                    up = third as PointerChange?
                    down = second as PointerChange
                    scope = first as PointerScope
                    ResultUtils.throwIfFailure(result)
                    event = result
                } else {
                    val downResult: Any?
                    if (label == 1) {
                        scope = first as PointerScope
                        ResultUtils.throwIfFailure(result)
                        downResult = result
                    } else if (label == 0) {
                        ResultUtils.throwIfFailure(result)
                        scope = first as PointerScope
                        first = scope
                        label = 1
                        // Passes false as the second argument to FirstDown.await, where kind 2
                        // passes true.
                        downResult = FirstDown.await(scope, false, pass, this)
                        if (downResult === suspended) {
                            return suspended
                        }
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    down = downResult as PointerChange
                    // The drag offset is reset to zero as soon as a down arrives, before any later
                    // event is seen.
                    dragTracker.dragOffset.setValue(PackedOffset(0L))
                    up = null
                    first = scope
                    second = down
                    third = up
                    label = 2
                    event = scope.awaitEvent(pass, this)
                    if (event === suspended) {
                        return suspended
                    }
                }
                // Wait until every pointer of an event has been released.
                while (true) {
                    val pointerEvent = event as PointerEventData
                    val changes = pointerEvent.changes
                    val size = changes.size
                    var index = 0
                    while (true) {
                        if (index >= size) {
                            // up is taken from the first change only when every change is
                            // released. One pressed change exits the scan with up still null, and
                            // the outer loop awaits another event.
                            up = pointerEvent.changes[0] as PointerChange
                            break
                        }
                        if (!ChangeChecks.isReleased(changes[index] as PointerChange)) {
                            break
                        }
                        index++
                    }
                    if (up != null) {
                        break
                    }
                    first = scope
                    second = down
                    third = up
                    label = 2
                    event = scope.awaitEvent(pass, this)
                    if (event === suspended) {
                        return suspended
                    }
                }
                // The stored offset is PackedOffset.minus of the up and down positions. It
                // replaces the zero set when the down arrived.
                val distance = PackedOffset.minus(up!!.position, down.position)
                dragTracker.dragOffset.setValue(PackedOffset(distance))
                return unit
            }
            1 -> {
                // In kind 1, labels 2 to 4 mean a delegated handler has finished, so resuming only
                // checks the result and ends.
                val tracker = second as ClickTracker
                val scope: PointerScope
                val firstEvent: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2 && label != 3 && label != 4) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwIfFailure(result)
                        return unit
                    }
                    scope = first as PointerScope
                    ResultUtils.throwIfFailure(result)
                    firstEvent = result
                } else {
                    ResultUtils.throwIfFailure(result)
                    scope = first as PointerScope
                    first = scope
                    label = 1
                    // Waits for the down event through MiscFunctions.awaitDownEvent. A suspension
                    // here resumes at label 1 with that event.
                    firstEvent = MiscFunctions.awaitDownEvent(scope, this)
                    if (firstEvent === suspended) {
                        return suspended
                    }
                }
                val event = firstEvent as PointerEventData
                val settings = tracker.settings as ViewSettings
                val previous = tracker.lastChange as PointerChange?
                val current = event.changes[0] as PointerChange
                // Count consecutive clicks that are close in time and space.
                if (previous != null && current.uptime - previous.uptime < settings.doubleTapTimeout()) {
                    // The slop depends on the type of the previous change. For example, with a
                    // timeout of 300, changes 200 apart and a distance below the slop raise count
                    // from 1 to 2. A distance at or above the slop resets it to 1.
                    val slop = Slops.forType(settings, previous.type)
                    if (PackedOffset.distance(PackedOffset.minus(previous.position, current.position)) < slop) {
                        tracker.count++
                    } else {
                        tracker.count = 1
                    }
                } else {
                    // With no previous change, or one outside the double-tap timeout, a new count
                    // of 1 starts.
                    tracker.count = 1
                }
                // The current change becomes the reference for timing and distance on the next
                // click.
                tracker.lastChange = current
                val precise = InputKinds.isPrecise(event)
                // Precise input with any of the 0x21 button bits goes to mouse selection, but only
                // if none of its changes is consumed. If a change is consumed, the body ends
                // without calling any handler.
                if (precise && (event.buttons and 0x21) != 0) {
                    val changes = event.changes
                    val size = changes.size
                    var index = 0
                    while (true) {
                        if (index >= size) {
                            val selectionHandler = third as MouseSelectionHandler
                            // first is cleared before the handler call, since resuming at label 2
                            // only checks the result and does not need the scope.
                            first = null
                            label = 2
                            if (MiscFunctions.handleMouseSelection(scope, selectionHandler, tracker, event, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        if ((changes[index] as PointerChange).isConsumed()) {
                            break
                        }
                        index++
                    }
                }
                // Precise input that reaches this point ends the body. Non-precise input goes to a
                // touch handler chosen by the click count.
                if (!precise) {
                    val clicks = tracker.count
                    val dragHandler = captured as TouchDragHandler
                    // A count of 1 calls handleFirstTouch and resumes at label 3. A count of 2 or
                    // more calls handleRepeatedTouch with that count and resumes at label 4.
                    if (clicks == 1) {
                        first = null
                        label = 3
                        if (MiscFunctions.handleFirstTouch(scope, dragHandler, event, this) === suspended) {
                            return suspended
                        }
                    } else {
                        first = null
                        label = 4
                        if (MiscFunctions.handleRepeatedTouch(scope, dragHandler, event, clicks, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            else -> {
                // In kind 2, label 1 resumes with the down, label 2 with an event while watching
                // for movement, and label 3 with an event while waiting for release.
                val node = captured as TapNode
                val down: PointerChange
                val scope: PointerScope
                var releaseEvent: Any?
                if (label == 3) {
                    down = second as PointerChange
                    scope = first as PointerScope
                    ResultUtils.throwIfFailure(result)
                    releaseEvent = result
                } else {
                    val movePass: EventPass
                    var event: Any?
                    if (label == 2) {
                        movePass = third as EventPass
                        down = second as PointerChange
                        scope = first as PointerScope
                        ResultUtils.throwIfFailure(result)
                        event = result
                    } else {
                        val downResult: Any?
                        if (label == 1) {
                            scope = first as PointerScope
                            ResultUtils.throwIfFailure(result)
                            downResult = result
                        } else if (label == 0) {
                            ResultUtils.throwIfFailure(result)
                            scope = first as PointerScope
                            first = scope
                            label = 1
                            // Passes true to FirstDown.await here, where kind 0 passes false.
                            downResult = FirstDown.await(scope, true, pass, this)
                            if (downResult === suspended) {
                                return suspended
                            }
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        down = downResult as PointerChange
                        val type = down.type
                        val position = down.position
                        // Only a down of type 3 or 4 goes on. Any other type ends the body without
                        // interrupting a node or calling the callback.
                        if (type != 3 && type != 4) {
                            return unit
                        }
                        // Position and bounds are packed as two 32-bit halves.
                        val xBits = (position shr 32).toInt()
                        // x comes from the high 32 bits and y from the low 32 bits, each read as a
                        // Float. Bounds are split the same way but compared as Ints. For example,
                        // a position of (5.0, 120.0) with bounds 100 by 50 is out of bounds,
                        // because 120.0 is not below 50.
                        val yBits = (position and 0xffffffffL).toInt()
                        val inBounds = Float.fromBits(xBits) >= 0.0f &&
                            Float.fromBits(xBits) < (scope.owner.boundsSize shr 32).toInt() &&
                            Float.fromBits(yBits) >= 0.0f &&
                            Float.fromBits(yBits) < (scope.owner.boundsSize and 0xffffffffL).toInt()
                        // Outside the bounds, and unless skipChildren is set, movement is awaited
                        // in the Main pass instead of the Initial pass.
                        movePass = if (!node.skipChildren && !inBounds) EventPass.Main else pass
                        first = scope
                        second = down
                        third = movePass
                        label = 2
                        event = scope.awaitEvent(movePass, this)
                        if (event === suspended) {
                            return suspended
                        }
                    }
                    // Each event is searched for the first unconsumed, still pressed change with
                    // the down's id. Only that change is followed.
                    var match: PointerChange?
                    while (true) {
                        val pointerEvent = event as PointerEventData
                        val changes = pointerEvent.changes
                        val size = changes.size
                        var index = 0
                        var found: Any?
                        while (true) {
                            if (index >= size) {
                                found = null
                                break
                            }
                            found = changes[index]
                            val change = found as PointerChange
                            if (!change.isConsumed() && PointerIds.same(change.id, down.id) && change.pressed) {
                                break
                            }
                            index++
                        }
                        match = found as PointerChange?
                        if (match == null || match.uptime - down.uptime >= scope.settings().longPressTimeout() ||
                            pointerEvent.kind == PointerEventData.RELEASE
                        ) {
                            // Losing that change, reaching the long-press timeout, or a release
                            // event all cancel the gesture with no callback.
                            match = null
                            break
                        }
                        // Moving farther than the touch slop ends the wait with match set. Within
                        // the slop, the loop awaits another event in the same pass. For example,
                        // with a slop of 8, a move of 10 triggers and a move of 6 keeps waiting.
                        if (PackedOffset.distance(PackedOffset.minus(match.position, down.position)) >
                            scope.settings().touchSlop()
                        ) {
                            break
                        }
                        first = scope
                        second = down
                        third = movePass
                        label = 2
                        event = scope.awaitEvent(movePass, this)
                        if (event === suspended) {
                            return suspended
                        }
                    }
                    if (match == null) {
                        return unit
                    }
                    // With skipChildren set, no node is interrupted and the callback runs
                    // directly.
                    if (!node.skipChildren) {
                        // Interrupt the first matching node, starting with this node and its delegates.
                        var current: TreeNode? = node.selfNode
                        // Collects extra delegates when a node has more than one delegate with the
                        // 0x400 bit. They are then popped one at a time.
                        var pending: NodeStack? = null
                        while (true) {
                            // When this node and its delegates are used up without an interrupt,
                            // the search moves on to descendants.
                            if (current == null) {
                                if (!node.selfNode.attached) {
                                    NodeErrors.illegalState("visitChildren called on an unattached node")
                                }
                                // The descendant search is depth-first from a stack. It is seeded
                                // with the first child, or with the nodes
                                // CollectionHelpers.addChildren adds when the child link is null.
                                val stack = NodeStack(arrayOfNulls<TreeNode>(16))
                                val self = node.selfNode
                                val child = self.child
                                if (child == null) {
                                    CollectionHelpers.addChildren(stack, self)
                                } else {
                                    stack.add(child)
                                }
                                outer@ while (true) {
                                    var size = stack.size
                                    if (size == 0) {
                                        break
                                    }
                                    size--
                                    var visited: TreeNode? = stack.removeAt(size) as TreeNode
                                    // A node whose childKindSet lacks the 0x400 bit is skipped,
                                    // and its children are pushed instead.
                                    if ((visited!!.childKindSet and 0x400) == 0) {
                                        CollectionHelpers.addChildren(stack, visited)
                                        continue
                                    }
                                    // Along the child links of a stacked node, the first node with
                                    // the 0x400 bit is searched through its delegates. Finding an
                                    // interruptible node stops the whole search; otherwise the
                                    // next stacked node is taken.
                                    inner@ while (true) {
                                        if (visited == null) {
                                            continue@outer
                                        }
                                        if ((visited.kindSet and 0x400) != 0) {
                                            var delegates: NodeStack? = null
                                            while (visited != null) {
                                                if (visited is InterruptibleNode) {
                                                    InterruptibleNode.interrupt(visited)
                                                    break@inner
                                                }
                                                if ((visited.kindSet and 0x400) != 0 && visited is DelegatingTreeNode) {
                                                    var delegate = visited.firstDelegate
                                                    // Exactly one matching delegate is followed
                                                    // directly. With two or more, the current node and
                                                    // every matching delegate go on the delegates stack.
                                                    var count = 0
                                                    while (delegate != null) {
                                                        if ((delegate.kindSet and 0x400) != 0) {
                                                            if (++count == 1) {
                                                                visited = delegate
                                                            } else {
                                                                if (delegates == null) {
                                                                    delegates = NodeStack(arrayOfNulls<TreeNode>(16))
                                                                }
                                                                if (visited != null) {
                                                                    delegates.add(visited)
                                                                    visited = null
                                                                }
                                                                delegates.add(delegate)
                                                            }
                                                        }
                                                        delegate = delegate.child
                                                    }
                                                    if (count == 1) {
                                                        continue
                                                    }
                                                }
                                                visited = CollectionHelpers.pop(delegates)
                                            }
                                            continue@outer
                                        }
                                        visited = visited.child
                                    }
                                    break
                                }
                                break
                            }
                            // This check comes before the delegate walk, so an interruptible node
                            // stops the search at once.
                            if (current is InterruptibleNode) {
                                InterruptibleNode.interrupt(current)
                                break
                            }
                            if ((current.kindSet and 0x400) != 0 && current is DelegatingTreeNode) {
                                var delegate = current.firstDelegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = NodeStack(arrayOfNulls<TreeNode>(16))
                                            }
                                            if (current != null) {
                                                pending.add(current)
                                                current = null
                                            }
                                            pending.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // With exactly one matching delegate the loop continues on it.
                                // Otherwise the next node is popped from pending.
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = CollectionHelpers.pop(pending)
                        }
                    }
                    // The callback runs once, after any interrupt, and then the matched change is
                    // consumed.
                    node.onTap.invoke()
                    match.consume()
                    first = scope
                    second = down
                    third = null
                    label = 3
                    // The release wait always uses the Initial pass, whatever pass the movement
                    // wait used.
                    releaseEvent = scope.awaitEvent(pass, this)
                    if (releaseEvent === suspended) {
                        return suspended
                    }
                }
                // Consume the pressed pointer until it is released.
                while (true) {
                    val changes = (releaseEvent as PointerEventData).changes
                    val size = changes.size
                    var index = 0
                    var found: Any?
                    while (true) {
                        if (index >= size) {
                            found = null
                            break
                        }
                        found = changes[index]
                        val change = found as PointerChange
                        if (!change.isConsumed() && PointerIds.same(change.id, down.id) && change.pressed) {
                            break
                        }
                        index++
                    }
                    // In each event, the pressed change with the down's id is consumed. The body
                    // ends once an event has no unconsumed pressed change with that id.
                    val held = found as PointerChange?
                    if (held == null) {
                        break
                    }
                    held.consume()
                    first = scope
                    second = down
                    third = null
                    label = 3
                    releaseEvent = scope.awaitEvent(pass, this)
                    if (releaseEvent === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
