/*
 * Packs fourteen separate coroutine bodies into one class, and the kind value picks which branch
 * invoke, create and invokeSuspend run. invoke casts its argument and asks create for a fresh
 * instance. That instance copies the captured fields and, for some kinds, keeps the argument as
 * receiver; invoke then starts its invokeSuspend with the unit value. invokeSuspend is a resumable
 * state machine: before each suspending call it stores a resume point in label and any live locals
 * in receiver, first or second, and on resume it continues from the point that label names. The
 * bodies cover SIM and cell lock commands, card status polling, shared flow startup, frame-driven
 * animation, scroll capture, text classifier reuse, log export, replacing a running job, an event
 * pump and a session run.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import android.widget.Toast

import dev.qcom.bandmenu.MainActivity
import dev.qcom.bandmenu.staging.R

import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

import org.json.JSONObject

/** Several suspend lambdas sharing one class; [kind] selects the body that runs. */
class CellLockCoroutine : SuspendBlock, TwoArgFunction {
    /**
     * Fixed at construction. Values 0 through 12 have their own branches in create and
     * invokeSuspend, and every other value falls to the last branch, which create rebuilds as kind
     * 13.
     */
    val kind: Int
    /**
     * In kinds 2, 3, 5, 7, 8, 10 and 13 it holds a captured value, and in kinds 0, 1, 4, 6, 11 and
     * 12 it holds the argument create received. invokeSuspend also reuses it to keep a live local,
     * such as a scope, mutex or job entry, across a suspension.
     */
    var receiver: Any? = null
    /**
     * Resume point of the state machine, 0 for a fresh run. Kind 7 instead stores the SIM slot
     * here, and its body never reads it as a state because that body does not suspend.
     */
    var label: Int = 0
    /**
     * Captured value. Kinds 6, 9 and 12 overwrite it with a saved local before suspending, and
     * kinds 9 and 12 null it again once that local is no longer needed.
     */
    var first: Any? = null
    /**
     * Captured value. Kind 12 overwrites it with the pump's target before receiving and nulls it
     * before dispatching.
     */
    var second: Any? = null
    /**
     * Captured once and never reassigned, so every body can read it in any state without saving
     * it.
     */
    val third: Any?

    constructor(
        activity: MainActivity,
        simSlot: Int,
        errorMessage: ObjectHolder,
        outcome: ObjectHolder,
        simState: MutableStateHolder,
        completion: ContinuationRef?
    ) : super(2, completion) {
        // Builds the SIM clear body. The slot goes into label, the two ObjectHolders receive the
        // error message and the command payload, and simState is read for NR locked cells.
        kind = 7
        receiver = activity
        label = simSlot
        first = errorMessage
        second = outcome
        third = simState
    }

    /**
     * Only the pump is captured. create later sets receiver to the scope whose activity the loop
     * checks.
     */
    constructor(pump: EventPump, completion: ContinuationRef?) : super(2, completion) {
        kind = 12
        third = pump
    }

    /**
     * The initial value is kept in receiver so create can hand it on. Kind 5 later passes it as
     * third to the kind 4 collector.
     */
    constructor(
        policy: StartPolicy,
        upstream: ValueFlow,
        buffer: SharedBuffer,
        initial: Any?,
        completion: ContinuationRef?
    ) : super(2, completion) {
        kind = 5
        first = policy
        second = upstream
        third = buffer
        receiver = initial
    }

    /**
     * Leaves receiver and first null. Used for kinds 6 and 9, which fill those fields themselves
     * while running.
     */
    constructor(second: Any?, third: Any?, completion: ContinuationRef?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Used by create for kinds 0, 1, 4 and 11, which set receiver to create's argument right after
     * this runs.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: ContinuationRef?, kind: Int) :
        super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Used for kinds 2, 3, 8, 10 and 13, which capture all four values and ignore the argument
     * passed to create.
     */
    constructor(
        receiver: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: ContinuationRef?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kinds 1 and 6 return the suspended marker whatever the body returns, kind 7 always returns
     * unit, and the other kinds pass the body's result through. A value of the wrong type for the
     * kind fails its cast with ClassCastException.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val kind = this.kind
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val done = UnitValue.VALUE
        when (kind) {
            1 -> {
                val target = value as LambdaReceiver
                (create(completion as ContinuationRef, target) as CellLockCoroutine).invokeSuspend(done)
                return suspended
            }
            4 -> {
                // create stores the command as receiver, and the kind 4 body switches on its
                // ordinal.
                val command = value as ShareCommand
                return (create(completion as ContinuationRef, command) as CellLockCoroutine).invokeSuspend(done)
            }
            6 -> {
                val scope = value as TaskScope
                (create(completion as ContinuationRef, scope) as CellLockCoroutine).invokeSuspend(done)
                return suspended
            }
            7 -> {
                val scope = value as TaskScope
                (create(completion as ContinuationRef, scope) as CellLockCoroutine).invokeSuspend(done)
                return done
            }
            else -> {
                // Kinds 0, 2, 3, 5, 8, 9, 10, 11, 12 and 13 all take a TaskScope here, though only
                // create for 0, 11 and 12 keeps it.
                val scope = value as TaskScope
                return (create(completion as ContinuationRef, scope) as CellLockCoroutine).invokeSuspend(done)
            }
        }
    }

    /**
     * Copies the captured fields into a new instance bound to completion, so each run has its own
     * label and saved locals. Kinds 0, 1, 4, 6, 11 and 12 also store value as receiver, while the
     * others drop it. Any kind not matched by a branch is rebuilt with kind fixed to 13.
     */
    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
        val kind = this.kind
        val third = this.third
        when (kind) {
            0 -> {
                val lambda = CellLockCoroutine(first as Producer, second as ItemSink, third as LambdaTarget, completion, 0)
                lambda.receiver = value
                return lambda
            }
            1 -> {
                val lambda = CellLockCoroutine(first as OneArgFunction, second as BlockOwner, third as BlockState, completion, 1)
                lambda.receiver = value
                return lambda
            }
            2 -> return CellLockCoroutine(
                receiver,
                first as Animator,
                second as MutableStateHolder,
                third as MutableStateHolder,
                completion,
                2
            )
            3 -> return CellLockCoroutine(
                receiver as ScrollCaptureHandler,
                first as ScrollCaptureSession,
                second as Rect,
                third as Consumer<*>,
                completion,
                3
            )
            4 -> {
                val lambda = CellLockCoroutine(first as ValueFlow, second as SharedBuffer, third, completion, 4)
                lambda.receiver = value
                return lambda
            }
            // Passes its own receiver, the initial value, rather than the argument, so the copy
            // starts with the same initial value.
            5 -> return CellLockCoroutine(first as StartPolicy, second as ValueFlow, third as SharedBuffer, receiver, completion)
            6 -> {
                val lambda = CellLockCoroutine(second as MutableStateHolder, third as AnimationTarget, completion, 6)
                lambda.receiver = value
                return lambda
            }
            // Here label is the SIM slot, so the copy starts with label equal to the slot rather
            // than 0.
            7 -> return CellLockCoroutine(
                receiver as MainActivity,
                label,
                first as ObjectHolder,
                second as ObjectHolder,
                third as MutableStateHolder,
                completion
            )
            8 -> return CellLockCoroutine(
                receiver as MainActivity,
                first as MutableStateHolder,
                second as IntState,
                third as IntState,
                completion,
                8
            )
            // Only second and third carry over. receiver and first start null and are filled by
            // the body as it runs.
            9 -> return CellLockCoroutine(second as ClassifierHolder, third as TwoArgFunction, completion, 9)
            10 -> return CellLockCoroutine(
                receiver as Context,
                first as LogSource,
                second as String,
                third as Uri,
                completion,
                10
            )
            11 -> {
                val lambda = CellLockCoroutine(
                    first as OneArgFunction,
                    second as AtomicReference<*>,
                    third as TwoArgFunction,
                    completion,
                    11
                )
                lambda.receiver = value
                return lambda
            }
            12 -> {
                val lambda = CellLockCoroutine(third as EventPump, completion)
                lambda.receiver = value
                return lambda
            }
            else -> return CellLockCoroutine(
                receiver as ObjectHolder,
                first as Session,
                second as LifecycleHolder,
                third as SessionObserver,
                completion,
                13
            )
        }
    }

    /**
     * Each branch rethrows a failure passed in result through throwOnFailure and runs from the top
     * when label is 0. On resume it continues after the call that set the matching label. A label
     * that a branch does not expect is reported through Throws.illegalState.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val done = UnitValue.VALUE
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val third = this.third
        when (kind) {
            // Wraps the producer in an adapter, builds a ScopeLambda from the scope, sink, adapter
            // and target, and launches it through Launchers.launchWith. On resume with label 1 it
            // only checks for failure.
            0 -> {
                val producer = first as Producer
                val scope = receiver as TaskScope?
                val state = label
                var outcome: Any? = done
                if (state != 0) {
                    if (state == 1) {
                        CoroutineUtils.throwOnFailure(result)
                    } else {
                        Throws.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val adapter = ProducerAdapter(producer)
                    val sink = second as ItemSink
                    val target = third as LambdaTarget
                    val block = ScopeLambda(scope, sink, adapter, target, null, 0)
                    // The scope has already gone into the block, so the field is cleared rather
                    // than kept alive while the launch is suspended.
                    receiver = null
                    label = 1
                    if (Launchers.launchWith(producer, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Runs a BlockLambda built from the receiver and captured values through
            // Checks.runScoped. Whether that finishes at once or on resume with label 1, control
            // then reaches Throws.nothingValue instead of returning a value of its own.
            1 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Throws.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val target = receiver as LambdaReceiver
                    val action = first as OneArgFunction
                    val owner = second as BlockOwner
                    val blockState = third as BlockState
                    val block = BlockLambda(target, action, owner, blockState, null, 0)
                    label = 1
                    if (Checks.runScoped(block, this) === suspended) {
                        return suspended
                    }
                }
                Throws.nothingValue()
                return null
            }
            // Animates toward the receiver value using the spec held in second, then hands the
            // animator's value to the callback held in third. Example: if the target is 1 and
            // valueState already holds 1, Checks.areEqual matches, unit is returned at once and
            // the callback is not invoked.
            2 -> {
                val animator = first as Animator
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Throws.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    if (Checks.areEqual(receiver, animator.valueState.getValue())) {
                        return done
                    }
                    val targetValue = receiver
                    val specState = second as MutableStateHolder
                    // The spec is read once before animating, and a null spec is passed as it is.
                    val spec = specState.getValue() as AnimationSpec?
                    label = 1
                    if (Animator.animateTo(animator, targetValue, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // The callback is read only after the animation ends, so the current holder value
                // is the one called, and a null callback is skipped.
                val callbackState = third as MutableStateHolder
                val callback = callbackState.getValue() as OneArgFunction?
                if (callback != null) {
                    callback.invoke(animator.value())
                }
                return done
            }
            // Converts the Rect to IntBounds field by field (left, top, right, bottom) and asks
            // the handler to capture. The returned bounds, converted back to a Rect, go to the
            // Consumer.
            3 -> {
                val state = label
                val captured: Any?
                if (state != 0) {
                    if (state != 1) {
                        Throws.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    captured = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val handler = receiver as ScrollCaptureHandler
                    val session = first as ScrollCaptureSession
                    val rect = second as Rect
                    val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    captured = handler.captureImage(session, bounds, this)
                    if (captured === suspended) {
                        return suspended
                    }
                }
                // Reached directly or on resume with label 1, and in both cases captured holds the
                // IntBounds returned by captureImage.
                val bounds = captured as IntBounds
                @Suppress("UNCHECKED_CAST")
                (third as Consumer<Any?>).accept(Support.toAndroidRect(bounds))
                return done
            }
            // Handles one ShareCommand by ordinal. Ordinal 0 collects upstream into the buffer and
            // 1 does nothing. Ordinal 2 resets the replay cache when third is NO_VALUE and
            // otherwise emits third, the initial value, into the buffer. Any other ordinal goes to
            // Throws.noBranchMatched.
            4 -> {
                val buffer = second as SharedBuffer
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineUtils.throwOnFailure(result)
                        return done
                    }
                    Throws.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val ordinal = (receiver as ShareCommand).ordinal
                    if (ordinal == 0) {
                        val upstream = first as ValueFlow
                        label = 1
                        // Only ordinal 0 suspends, so a resume with label 1 always means that
                        // collection ended.
                        return if (upstream.collect(buffer, this) === suspended) suspended else done
                    }
                    if (ordinal == 1) {
                        return done
                    }
                    if (ordinal == 2) {
                        // third comes from kind 5's initial value, and an identity check against
                        // NO_VALUE decides between clearing and re-seeding.
                        if (third === FlowSymbols.NO_VALUE) {
                            buffer.resetReplay()
                            return done
                        }
                        // Any other value of third, including null, goes to tryEmit, and its
                        // return value is not checked.
                        buffer.tryEmit(third)
                        return done
                    }
                    Throws.noBranchMatched()
                }
                return null
            }
            // Starts sharing upstream into the buffer according to the policy. EAGER collects at
            // once, LAZY waits for the first subscriber, and any other policy turns subscriber
            // counts into commands handled by a kind 4 collector. Labels 1, 3 and 4 finish with
            // unit on resume, and label 2 means the wait for a subscriber ended.
            5 -> {
                val upstream = second as ValueFlow
                val buffer = third as SharedBuffer
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CoroutineUtils.throwOnFailure(result)
                        return done
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            Throws.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        CoroutineUtils.throwOnFailure(result)
                        return done
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val policy = first as StartPolicy
                    // Policies are compared by identity against the StartPolicies constants.
                    if (policy === StartPolicies.EAGER) {
                        label = 1
                        if (upstream.collect(buffer, this) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    if (policy !== StartPolicies.LAZY) {
                        // Subscriber counts become a command flow through CommandLambda with the
                        // policy, are transformed with a PredicateLambda and then pass through
                        // FlowOps.distinct twice before reaching the collector.
                        val subscribers = (buffer as SharedBufferBase).subscriberCount()
                        val commands = CommandLambda(policy, null)
                        val commandFlow = ChannelFlowWrapper(commands, subscribers, EmptyTaskContext.INSTANCE, -2, OverflowMode.SUSPEND)
                        val filter = PredicateLambda(2, null, 3)
                        val distinct = FlowOps.distinct(FlowOps.distinct(TransformedFlow(11, commandFlow, filter)))
                        val initial = receiver
                        // Its receiver is null here. When the collector is invoked, create sets
                        // receiver to each command.
                        val collector = CellLockCoroutine(upstream, buffer, initial, null, 4)
                        label = 4
                        if (LatestCollector.collectLatest(distinct, collector, this) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    // Wait for the first subscriber before collecting.
                    val subscribers = (buffer as SharedBufferBase).subscriberCount()
                    // Waits on FlowTerminals.first over the subscriber counts with
                    // PositiveCountLambda, then falls through to the collection below.
                    val firstSubscriber = PositiveCountLambda(2, null)
                    label = 2
                    if (FlowTerminals.first(subscribers, firstSubscriber, this) === suspended) {
                        return suspended
                    }
                }
                // Label 3 separates this collection's resume from the wait at label 2. The EAGER
                // path uses label 1 and never gets here.
                label = 3
                if (upstream.collect(buffer, this) !== suspended) {
                    return done
                }
                return suspended
            }
            // Loops on frames: each pass awaits a frame with a FrameCallback over the animation,
            // target, holder and scope. When the callback has left holder.element at 0, the pass
            // waits on FlowTerminals.first over a snapshot flow with FramePredicate before the
            // next frame. The only exit inside the loop is a context carrying BLOCKING_KEY, which
            // calls Throws.rejectContext and returns null.
            6 -> {
                val state = label
                val holder: FloatHolder
                val scope: TaskScope
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Throws.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        holder = first as FloatHolder
                        scope = receiver as TaskScope
                        CoroutineUtils.throwOnFailure(result)
                    } else {
                        holder = first as FloatHolder
                        scope = receiver as TaskScope
                        CoroutineUtils.throwOnFailure(result)
                        // A resume with label 1 arrives just after awaitFrame, so the same zero
                        // check as at the end of the loop body runs here before rejoining the
                        // loop.
                        if (holder.element == 0.0f) {
                            val frames = SnapshotFlows.snapshotFlow(ValueReader(9, scope))
                            val predicate = FramePredicate(2, null)
                            receiver = scope
                            first = holder
                            label = 2
                            if (FlowTerminals.first(frames, predicate, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    scope = receiver as TaskScope
                    holder = FloatHolder()
                    // Starting at 1 means the first pass goes straight to awaiting a frame without
                    // the snapshot wait.
                    holder.element = 1.0f
                }
                while (true) {
                    val animation = second as MutableStateHolder
                    val target = third as AnimationTarget
                    val callback = FrameCallback(animation, target, holder, scope, 4)
                    // scope and holder are saved in receiver and first because a resume with label
                    // 1 or 2 reads them back from there.
                    receiver = scope
                    first = holder
                    label = 1
                    // Checked on every pass before awaiting a frame.
                    if (getCoroutineContext().get(ContextKeys.BLOCKING_KEY) != null) {
                        Throws.rejectContext()
                        break
                    }
                    if (FrameClocks.clockOf(getCoroutineContext()).awaitFrame(callback, this) === suspended) {
                        return suspended
                    }
                    if (holder.element == 0.0f) {
                        val frames = SnapshotFlows.snapshotFlow(ValueReader(9, scope))
                        val predicate = FramePredicate(2, null)
                        receiver = scope
                        first = holder
                        label = 2
                        if (FlowTerminals.first(frames, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return null
            }
            // Never suspends: every daemon call is resolved in place by Support.resolve, so the
            // body runs to its end in one call and label keeps the SIM slot. It selects the slot,
            // clears NR cell locks when the SIM state lists any, then clears LTE cell locks and
            // stores the payload.
            7 -> {
                val simSlot = label
                val errorMessage = first as ObjectHolder
                val activity = receiver as MainActivity
                CoroutineUtils.throwOnFailure(result)
                try {
                    val selected = Support.resolve(activity.getUiState().daemon.selectSim(simSlot))
                    // On a failed select, the error's text is used, falling back to a localized
                    // message carrying the slot number when no error object is attached. No lock
                    // is cleared in that case.
                    if (!selected.ok) {
                        val error = selected.error
                        val message: String?
                        if (error != null) {
                            message = error.message
                        } else {
                            message = activity.getString(R.string.msg_select_sim_failed, simSlot)
                        }
                        errorMessage.element = message
                    } else {
                        val simState = (third as MutableStateHolder).getValue() as SimState?
                        if (simState != null) {
                            val nrConfig = simState.nrConfig
                            if (nrConfig != null) {
                                val lockedCells = nrConfig.lockedCells
                                // The NR clear is sent only when lockedCells is non-null and has
                                // entries. A null SIM state, a null config or an empty list skips
                                // it.
                                if (lockedCells != null && !lockedCells.isEmpty()) {
                                    // This inner try keeps an NR failure away from the outer
                                    // catch, so the LTE clear below still runs.
                                    try {
                                        val client = activity.getUiState().daemon
                                        val command = JSONObject().put("cmd", "nr_cell_lock_clear")
                                        Support.resolve(client.sendCommand(command))
                                    } catch (e: Exception) {
                                        Log.w("QcomBand", "CellLock clear all: NR clear failed (ignored)", e)
                                    }
                                }
                            }
                        }
                        val client = activity.getUiState().daemon
                        val command = JSONObject().put("cmd", "lte_cell_lock_clear")
                        // The LTE clear is sent whether or not NR cells were cleared.
                        val cleared = Support.resolve(client.sendCommand(command))
                        // A failed clear sets the message to the error's text, or null when no
                        // error object is attached. The payload is stored afterwards even when the
                        // clear failed.
                        if (!cleared.ok) {
                            val error = cleared.error
                            errorMessage.element = if (error != null) error.message else null
                        }
                        (second as ObjectHolder).element = cleared.payload
                    }
                } catch (e: Exception) {
                    // Any exception from the select, the LTE clear or the state reads replaces the
                    // message with a localized one carrying the exception text.
                    errorMessage.element = activity.getString(R.string.msg_clear_all_failed, e.message)
                    Log.e("QcomBand", "CellLock clear all: error", e)
                }
                return done
            }
            // Reads two card statuses on the background dispatcher and updates the stored SIM 1
            // status when it changes. For SIM 2 it either stores the new status or clears the SIM
            // state and raises generation to re-initialise. Index 0 is SIM 1 and index 1 is SIM 2,
            // and a list with fewer than two entries throws IndexOutOfBoundsException.
            8 -> {
                val generation = third as IntState
                val retries = second as IntState
                val simState = first as MutableStateHolder
                val state = label
                val statuses: Any?
                if (state != 0) {
                    if (state != 1) {
                        Throws.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    statuses = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val activity = receiver as MainActivity
                    val query = WorkLambda(activity, null, 2)
                    label = 1
                    // On resume with label 1, the status list arrives as result.
                    statuses = Dispatching.withContext(BackgroundDispatcher.INSTANCE, query, this)
                    if (statuses === suspended) {
                        return suspended
                    }
                }
                val list = statuses as List<*>
                val firstStatus = list[0] as CardStatus
                val secondStatus = list[1] as CardStatus
                val unknown = CardStatus.UNKNOWN
                // An UNKNOWN status is ignored, and nothing changes for SIM 1 while no SIM state
                // exists.
                if (firstStatus != unknown) {
                    if (simState.getValue() as SimState? != null) {
                        val current = simState.getValue() as SimState?
                        if (firstStatus != (if (current != null) current.firstSimStatus else null)) {
                            val previous = simState.getValue() as SimState?
                            val message = "SIM 1 card status " + (if (previous != null) previous.firstSimStatus else null).toString() +
                                " -> " + firstStatus
                            // Long messages are logged in 3800-character chunks.
                            if (message.length <= 3800) {
                                Log.i("QcomBand", message)
                            } else {
                                // Example: an 8000-character message logs as characters 0 to 3800,
                                // 3800 to 7600 and 7600 to 8000.
                                var start = 0
                                while (start < message.length) {
                                    val end = Math.min(start + 3800, message.length)
                                    Log.i("QcomBand", message.substring(start, end))
                                    start = end
                                }
                            }
                            val latest = simState.getValue() as SimState?
                            val updated: SimState?
                            if (latest != null) {
                                // Copies the latest state with only the SIM 1 status replaced.
                                updated = SimState.copyWith(latest, null, null, null, null, null, null, null, firstStatus, 2047)
                            } else {
                                updated = null
                            }
                            simState.setValue(updated)
                        }
                    }
                }
                // Read again so the SIM 2 check sees the SIM 1 update just made.
                val current = simState.getValue() as SimState?
                if (current != null) {
                    val secondActive = current.secondSimActive
                    val previousStatus = current.secondSimStatus
                    if (secondStatus != unknown) {
                        // A new SIM 2 status resets the retry count, so each status change gets a
                        // fresh allowance of three retries.
                        if (secondStatus != previousStatus) {
                            retries.assignInt(0)
                        }
                        val active = CardStatus.ACTIVE
                        // Retries an unchanged ACTIVE status while the stored state still says SIM
                        // 2 is inactive, as long as retries is below 3.
                        val retry = secondStatus == active && !secondActive && retries.currentInt() < 3
                        if (secondStatus != previousStatus || retry) {
                            // Re-initialises only when ACTIVE disagrees with secondSimActive.
                            // Example: secondSimActive is false and SIM 2 turns ACTIVE, so retries
                            // resets to 0, the state is cleared and generation rises by 1 without
                            // counting a retry. Each later poll that sees ACTIVE against a state
                            // with secondSimActive false adds 1 to retries and re-initialises,
                            // until retries reaches 3.
                            if ((secondStatus == active) != secondActive) {
                                if (secondStatus == previousStatus) {
                                    retries.assignInt(retries.currentInt() + 1)
                                }
                                val message = "SIM 2 card status " + previousStatus + " -> " + secondStatus + ", re-initialising"
                                if (message.length <= 3800) {
                                    Log.i("QcomBand", message)
                                } else {
                                    var start = 0
                                    while (start < message.length) {
                                        val end = Math.min(start + 3800, message.length)
                                        Log.i("QcomBand", message.substring(start, end))
                                        start = end
                                    }
                                }
                                // While the state stays null, the SIM 2 block is skipped on later
                                // runs.
                                simState.setValue(null)
                                val count = generation.currentInt()
                                generation.assignInt(count + 1)
                            } else {
                                // A status change that agrees with secondSimActive only stores the
                                // new status, with no re-initialise.
                                simState.setValue(SimState.copyWith(current, null, null, null, null, null, null, secondStatus, null, 3071))
                            }
                        }
                    }
                }
                return done
            }
            // Reuses or creates the holder's text classifier under its mutex, then runs the action
            // with it through Support.withTimeoutOrNull with 200L. Label 1 resumes after locking,
            // label 2 after creating the classifier, and label 3 returns the action's result as it
            // is.
            9 -> {
                val state = label
                if (state == 3) {
                    CoroutineUtils.throwOnFailure(result)
                    return result
                }
                val mutex: AsyncMutex
                val classifier: TextClassifier?
                if (state == 2) {
                    mutex = receiver as AsyncMutex
                    // Unlocks before rethrowing, so a failed creation never leaves the mutex held.
                    classifier = try {
                        CoroutineUtils.throwOnFailure(result)
                        result as TextClassifier?
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val holder: ClassifierHolder
                    if (state == 1) {
                        holder = first as ClassifierHolder
                        mutex = receiver as AsyncMutex
                        CoroutineUtils.throwOnFailure(result)
                    } else if (state == 0) {
                        CoroutineUtils.throwOnFailure(result)
                        holder = second as ClassifierHolder
                        mutex = holder.mutex
                        // The mutex and holder are saved so a resume with label 1 can continue
                        // with them.
                        receiver = mutex
                        first = holder
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                    } else {
                        Throws.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    classifier = try {
                        val existing = holder.classifier
                        // An existing classifier is reused only if it is not destroyed. Otherwise
                        // WorkLambda creates one under Support.withTimeoutOrNull with 300L.
                        if (existing != null && !existing.isDestroyed) {
                            existing
                        } else {
                            val creation = WorkLambda(holder, null, 3)
                            receiver = mutex
                            // The holder is not needed past this point, so only the mutex stays
                            // saved.
                            first = null
                            label = 2
                            val created = Support.withTimeoutOrNull(300L, creation, this)
                            if (created === suspended) {
                                return suspended
                            }
                            created as TextClassifier?
                        }
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                // The mutex is released before the action runs, so the action's own time limit
                // runs without the lock held. The classifier passed on may be null.
                mutex.unlock(null)
                val action = third as TwoArgFunction
                val block = ClassifierLambda(classifier, action, null, 1)
                receiver = null
                first = null
                label = 3
                // The result of this call, or of the resume at label 3, is returned unchanged.
                return Support.withTimeoutOrNull(200L, block, this)
            }
            // Runs the export on the background dispatcher, then shows a short toast whose string
            // is chosen by the Boolean result.
            10 -> {
                val state = label
                val exported: Any?
                if (state != 0) {
                    if (state != 1) {
                        Throws.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    exported = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val source = first as LogSource
                    val name = second as String
                    // receiver keeps the context across the suspension, since the toast below
                    // reads it again after a resume.
                    val context = receiver as Context
                    val uri = third as Uri
                    val export = ExportLambda(source, name, context, uri, null, 0)
                    label = 1
                    exported = Dispatching.withContext(BackgroundDispatcher.INSTANCE, export, this)
                    if (exported === suspended) {
                        return suspended
                    }
                }
                // Cast directly, so a result that is not a Boolean fails here.
                val success = exported as Boolean
                Toast.makeText(
                    receiver as Context,
                    if (success) R.string.log_exported else R.string.log_export_failed,
                    Toast.LENGTH_SHORT
                ).show()
                return done
            }
            // Each run stores its job and value as the new entry and cancels and joins the entry
            // it replaced. It then calls the action with the value. Label 1 resumes after the join
            // and label 2 after the action.
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val active = second as AtomicReference<Any?>
                val state = label
                val entry: ActiveJob
                val outcome: Any?
                if (state == 2) {
                    entry = receiver as ActiveJob
                    outcome = try {
                        CoroutineUtils.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        // Clears the reference only while it still holds this entry: the loop
                        // stops once compareAndSet succeeds or another entry is stored. Example:
                        // if a newer run has already swapped in its own entry, get() differs and
                        // the newer entry stays in place.
                        while (!active.compareAndSet(entry, null) && active.get() === entry) {
                        }
                        throw e
                    }
                } else {
                    if (state == 1) {
                        entry = receiver as ActiveJob
                        CoroutineUtils.throwOnFailure(result)
                    } else if (state == 0) {
                        CoroutineUtils.throwOnFailure(result)
                        val scope = receiver as TaskScope
                        val job = CoroutineUtils.jobOf(scope.scopeContext())
                        // The value is computed from the scope before the swap, so the previous
                        // job is still running while it is built.
                        val value = (first as OneArgFunction).invoke(scope)
                        entry = ActiveJob(job, value)
                        // Cancel and await the job this one replaces.
                        val previous = active.getAndSet(entry) as ActiveJob?
                        if (previous != null) {
                            // The new entry is saved in receiver before joining, since a resume
                            // with label 1 reads it back.
                            val previousJob = previous.job
                            receiver = entry
                            label = 1
                            // Cancellation is requested before the join, so the join waits for the
                            // cancelled job to end.
                            previousJob.cancel(null)
                            if (previousJob.join(this) === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        Throws.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        val action = third as TwoArgFunction
                        val value = entry.value
                        receiver = entry
                        label = 2
                        val called = action.invoke(value, this)
                        if (called === suspended) {
                            return suspended
                        }
                        called
                    } catch (e: Throwable) {
                        // Same conditional clear as on success, so an action that throws does not
                        // leave its entry stored.
                        while (!active.compareAndSet(entry, null) && active.get() === entry) {
                        }
                        throw e
                    }
                }
                // Normal completion runs the same conditional clear before returning the action's
                // result.
                while (!active.compareAndSet(entry, null) && active.get() === entry) {
                }
                return outcome
            }
            // While the scope stays active, receives events from the pump's queue and dispatches
            // each one to the pump's target. Label 1 resumes with a received event and label 2
            // after a dispatch. Whether the loop ends normally or by any throwable, pump.activeJob
            // is set to null.
            12 -> {
                val pump = third as EventPump
                val state = label
                val scope: TaskScope
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Throws.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        scope = receiver as TaskScope
                        try {
                            CoroutineUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            pump.activeJob = null
                            throw e
                        }
                    } else {
                        val target = second as EventTarget
                        val owner = first as EventPump
                        scope = receiver as TaskScope
                        try {
                            CoroutineUtils.throwOnFailure(result)
                            val event = result as QueuedEvent
                            receiver = scope
                            first = null
                            second = null
                            label = 2
                            // A received event goes to the target saved before the receive, not
                            // one read again from the pump.
                            if (owner.dispatch(target, event, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            pump.activeJob = null
                            throw e
                        }
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    scope = receiver as TaskScope
                }
                try {
                    // Activity is checked before each receive, so a scope that is no longer active
                    // ends the loop at the next pass.
                    while (CoroutineUtils.isActive(scope.scopeContext())) {
                        // The target is read again on every pass, so a change to it applies from
                        // the next receive.
                        val target = pump.target
                        val queue = pump.queue
                        // Scope, pump and target are saved because a resume with label 1 needs all
                        // three to dispatch. Pump and target are dropped again before dispatching,
                        // since label 2 only needs the scope.
                        receiver = scope
                        first = pump
                        second = target
                        label = 1
                        val next = queue.receive(this)
                        if (next === suspended) {
                            return suspended
                        }
                        val event = next as QueuedEvent
                        receiver = scope
                        first = null
                        second = null
                        label = 2
                        if (pump.dispatch(target, event, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    pump.activeJob = null
                    throw e
                }
                // Cleared on a normal end as well, so activeJob is null however the loop stops.
                pump.activeJob = null
                return done
            }
            else -> {
                // Stores a snapshot of the session entries into the held record when one is
                // present. It then runs the session block on the session's dispatcher with the
                // frame clock of the stored context. The observer is removed from the owner's
                // lifecycle when the block ends, including when it throws.
                val observer = third as SessionObserver
                val owner = second as LifecycleHolder
                val session = first as Session
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Throws.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CoroutineUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        owner.lifecycle().removeObserver(observer)
                        throw e
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // receiver is an ObjectHolder whose element may be null, and then no snapshot
                    // is taken.
                    val record = (receiver as ObjectHolder).element as SessionRecord?
                    if (record != null) {
                        record.snapshot = Checks.snapshotOf(session.entries)
                    }
                    try {
                        // label is set inside the try, so a failure while building the block or
                        // reading the context also removes the observer.
                        label = 1
                        val block = SessionLambda(session, null)
                        // A null storedContext throws NullPointerException here, and the catch
                        // below removes the observer and rethrows.
                        val context = storedContext!!
                        val clock = FrameClocks.clockOf(context)
                        val outcome = Dispatching.withContext(session.dispatcher, BlockLambda(session, block, clock, null, 7), this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        owner.lifecycle().removeObserver(observer)
                        throw e
                    }
                }
                // Reached directly or on resume with label 1, so the observer is removed on every
                // normal end.
                owner.lifecycle().removeObserver(observer)
                return done
            }
        }
    }
}
