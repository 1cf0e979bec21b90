/*
 * Coroutine body with two modes chosen by state. Mode 0 takes a pointer scope, drag observer and
 * selection manager and launches a CursorDragHandler and a LaunchTask in the calling scope. Mode 1
 * asks the activity's daemon to re-attach, falls back to a plain attach when the error says the
 * network may be left detached, and reports through two BooleanRef flags and an ObjectRef message.
 * invoke builds a fresh copy through r and runs its body through t at once.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import android.util.Log;

import dev.qcom.bandmenu.MainActivity;
import dev.qcom.bandmenu.staging.R;

import org.json.JSONObject;

public final class ReattachTask extends SuspendLambdaAdapter implements Function2<Object, Object, Object> {

    public final int state;
    /**
     * Mode 1 holds the MainActivity here from construction; mode 0 gets the launching scope only
     * when r copies it in.
     */
    public Object receiver;
    /**
     * firstArg to thirdArg change type with the mode: pointer scope, drag observer and selection
     * manager in mode 0; reattached flag, attached flag and message holder in mode 1.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public ReattachTask(MainActivity activity, BooleanRef reattached, BooleanRef attached, ObjectRef message, Continuation<Object> continuation) {
        super(2, continuation);
        this.state = 1;
        this.receiver = activity;
        this.firstArg = reattached;
        this.secondArg = attached;
        this.thirdArg = message;
    }

    public ReattachTask(PointerScope first, TextDragObserver second, TextFieldSelectionManager third, Continuation<Object> continuation) {
        super(2, continuation);
        this.state = 0;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        int state = this.state;
        final UnitType unitValue = UnitType.a;
        final TaskScope coroutineScope2 = (TaskScope) coroutineScope;
        final Continuation<Object> continuation2 = (Continuation<Object>) continuation;
        switch (state) {
            case 0:
                ((ReattachTask) r(continuation2, coroutineScope2)).t(unitValue);
                return unitValue;
            default:
                ((ReattachTask) r(continuation2, coroutineScope2)).t(unitValue);
                return unitValue;
        }
    }

    /**
     * Mode 0 needs the scope for its launches, so its copy stores it in receiver; mode 1 ignores
     * it and copies the activity instead.
     */
    @Override
    public final Continuation<Object> r(Continuation<Object> continuation, Object scope) {
        switch (this.state) {
            case 0:
                final ReattachTask forwardHandler = new ReattachTask(
                        (PointerScope) this.firstArg,
                        (TextDragObserver) this.secondArg,
                        (TextFieldSelectionManager) this.thirdArg,
                        continuation
                );
                forwardHandler.receiver = scope;
                return forwardHandler;
            default:
                return new ReattachTask(
                        (MainActivity) this.receiver,
                        (BooleanRef) this.firstArg,
                        (BooleanRef) this.secondArg,
                        (ObjectRef) this.thirdArg,
                        continuation
                );
        }
    }

    @Override
    public final Object t(Object result) {
        int state = this.state;
        final UnitType unitValue = UnitType.a;
        switch (state) {
            case 0: {
                FailureChecks.throwOnFailure(result);
                final TaskScope coroutineScope = (TaskScope) this.receiver;
                // Both launches use StartMode.UNDISPATCHED and the same scope, and the
                // CursorDragHandler is launched before the LaunchTask.
                LaunchShortcuts.B(
                        coroutineScope,
                        null,
                        StartMode.UNDISPATCHED,
                        new CursorDragHandler(
                                (PointerScope) this.firstArg,
                                (TextDragObserver) this.secondArg,
                                null,
                                0),
                        1);
                LaunchShortcuts.B(
                        coroutineScope,
                        null,
                        StartMode.UNDISPATCHED,
                        new LaunchTask((PointerScope) this.firstArg, (TextFieldSelectionManager) this.thirdArg, null, 12),
                        1);
                return unitValue;
            }
            default: {
                final MainActivity mainActivity = (MainActivity) this.receiver;
                FailureChecks.throwOnFailure(result);
                try {
                    final DaemonResponse reattachResult = SampleRepositoryKt.toResponse(mainActivity.getUiState().daemon.send(new JSONObject().put("cmd", "reattach")));
                    // One outcome is recorded per run: on success only firstArg is set; otherwise
                    // secondArg or thirdArg, never both.
                    if (reattachResult.ok) {
                        ((BooleanRef) this.firstArg).value = true;
                    } else {
                        final DaemonError error = reattachResult.error;
                        String errorMessage = ((error != null) ? error.message : null);
                        // The fallback runs only for an error message containing that exact
                        // phrase; a null message skips it and falls through to the generic text.
                        if (errorMessage != null
                                && StringOps.contains(errorMessage, "network may be left detached")) {
                            // Re-attach may have left the network detached: try a plain attach
                            final DaemonResponse attachResult = SampleRepositoryKt.toResponse(mainActivity.getUiState().daemon.send(new JSONObject().put("cmd", "attach")));
                            if (attachResult.ok) {
                                ((BooleanRef) this.secondArg).value = true;
                            } else {
                                // Example: attach fails with the message timeout, so thirdArg
                                // becomes the left-detached text followed by a colon, a space and
                                // timeout; with no error object only the text is stored.
                                final String s = mainActivity.getString(R.string.msg_reattach_left_detached);
                                final DaemonError attachError = attachResult.error;
                                ((ObjectRef) this.thirdArg).value = s + ((attachError != null) ? ": ".concat(attachError.message) : "");
                            }
                        } else {
                            // A missing error message is replaced by the generic re-attach-failed
                            // text, so thirdArg is non-null on this path.
                            if (errorMessage == null) {
                                errorMessage = mainActivity.getString(R.string.msg_reattach_failed);
                            }
                            ((ObjectRef) this.thirdArg).value = errorMessage;
                        }
                    }
                } catch (Exception ex) {
                    ((ObjectRef) this.thirdArg).value = mainActivity.getString(R.string.msg_reattach_failed_error, ex.getMessage());
                    // The message holder is filled before logging, and exceptions thrown inside
                    // the try do not escape t.
                    Log.e("QcomBand", "Re-attach: error", ex);
                }
                return unitValue;
            }
        }
    }
}
