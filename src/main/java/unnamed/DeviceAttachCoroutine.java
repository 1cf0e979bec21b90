/*
 * Sends one attach or detach command to the daemon held by the activity's UI state, and leaves any
 * failure text in the shared errorMessage holder. invoke builds a fresh instance through r with
 * the given continuation and runs its body t with Unit. t first rethrows a failed result, then
 * sends the JSON command. It writes errorMessage only when the response is not ok or the send
 * throws. On success errorMessage keeps whatever value it already had, and every branch returns
 * Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import android.util.Log;

import dev.qcom.bandmenu.MainActivity;
import dev.qcom.bandmenu.staging.R;

import org.json.JSONObject;

/* Корутина: отправляет демону команду detach (kind 0) или attach (иначе) и сохраняет текст ошибки. */
public final class DeviceAttachCoroutine extends SuspendLambdaAdapter implements Function2<Object, Object, Object> {

    public final int kind;
    public final MainActivity activity;
    public final ObjectRef errorMessage;

    public DeviceAttachCoroutine(MainActivity activity, ObjectRef errorMessage, Continuation<Object> continuation, int kind) {
        // The arity of 2 matches the two arguments that invoke takes as a Function2.
        super(2, continuation);
        this.kind = kind;
        this.activity = activity;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        UnitType unit = UnitType.a;
        Continuation<Object> continuation = (Continuation<Object>) continuationArg;
        switch (kind) {
            case 0:
                ((DeviceAttachCoroutine) r(continuation, scopeArg)).t(unit);
                return unit;
            default:
                ((DeviceAttachCoroutine) r(continuation, scopeArg)).t(unit);
                return unit;
        }
    }

    @Override
    public final Continuation<Object> r(Continuation<Object> continuation, Object scopeArg) {
        // Any non-zero kind becomes 1 in the copy. A kind of 5 yields an attach copy with kind 1,
        // which t then handles in its default branch.
        switch (kind) {
            case 0:
                return new DeviceAttachCoroutine(activity, errorMessage, continuation, 0);
            default:
                return new DeviceAttachCoroutine(activity, errorMessage, continuation, 1);
        }
    }

    @Override
    public final Object t(Object result) {
        UnitType unit = UnitType.a;
        MainActivity activity = this.activity;
        ObjectRef errorMessage = this.errorMessage;
        switch (kind) {
            case 0:
                // A failed resume value is rethrown here, before any command is built or sent.
                FailureChecks.throwOnFailure(result);
                try {
                    UiFlow daemon = activity.getUiState().daemon;
                    JSONObject jsonObject = new JSONObject().put("cmd", "detach");
                    DaemonResponse response = UiShortcuts.V(daemon.sendCommand(jsonObject));
                    if (!response.ok) {
                        DaemonError error = response.error;
                        // The daemon's own error text is used first; the localised fallback
                        // applies only when response.error is null.
                        errorMessage.value = error != null ? error.message : activity.getString(R.string.msg_detach_failed);
                    }
                } catch (Exception e) {
                    // The exception message fills the format argument: a message of "timeout" goes
                    // into msg_detach_failed_error, and a null message is passed on as null.
                    errorMessage.value = activity.getString(R.string.msg_detach_failed_error, e.getMessage());
                    Log.e("QcomBand", "Detach: error", e);
                }
                return unit;
            default:
                FailureChecks.throwOnFailure(result);
                try {
                    UiFlow daemon = activity.getUiState().daemon;
                    JSONObject jsonObject = new JSONObject().put("cmd", "attach");
                    DaemonResponse response = UiShortcuts.V(daemon.sendCommand(jsonObject));
                    if (!response.ok) {
                        DaemonError error = response.error;
                        // Same precedence as detach: the daemon's own error text wins, and
                        // msg_attach_failed is used only when response.error is null.
                        errorMessage.value = error != null ? error.message : activity.getString(R.string.msg_attach_failed);
                    }
                } catch (Exception e) {
                    errorMessage.value = activity.getString(R.string.msg_attach_failed_error, e.getMessage());
                    Log.e("QcomBand", "Attach: error", e);
                }
                return unit;
        }
    }
}
