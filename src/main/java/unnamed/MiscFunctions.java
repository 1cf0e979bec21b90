/*
 * Static pass-throughs for callers that need plain Java entry points. parseResult hands the JSON
 * reply to DaemonResponse.parse. The four gesture methods pass every argument through to the
 * same-named SelectionGestures methods, casting the untyped continuation to a Kotlin Continuation
 * and returning whatever those methods return.
 */
package unnamed;

import org.json.JSONObject;

/** Daemon reply parsing, under the name CellLockController calls it by. */
public final class MiscFunctions {
    private MiscFunctions() {
    }

    public static DaemonResponse parseResult(JSONObject reply) {
        return DaemonResponse.parse(reply);
    }

    // The selection gestures (SelectionGestures.kt), in their compiled form for SampleCollector.

    public static Object awaitDownEvent(PointerScope scope, Object continuation) {
        // A continuation argument that is not a kotlin.coroutines.Continuation fails here with
        // ClassCastException before any gesture code runs.
        return SelectionGestures.awaitDownEvent(scope, (kotlin.coroutines.Continuation) continuation);
    }

    public static Object handleMouseSelection(PointerScope scope, MouseSelectionHandler observer, ClickTracker tracker, PointerEventData down, Object continuation) {
        return SelectionGestures.handleMouseSelection(scope, observer, tracker, down, (kotlin.coroutines.Continuation) continuation);
    }

    public static Object handleFirstTouch(PointerScope scope, TouchDragHandler observer, PointerEventData down, Object continuation) {
        return SelectionGestures.handleFirstTouch(scope, observer, down, (kotlin.coroutines.Continuation) continuation);
    }

    public static Object handleRepeatedTouch(PointerScope scope, TouchDragHandler observer, PointerEventData down, int clicks, Object continuation) {
        return SelectionGestures.handleRepeatedTouch(scope, observer, down, clicks, (kotlin.coroutines.Continuation) continuation);
    }
}
