/*
 * Shares one log file. It builds a send intent carrying the file's LogFileProvider URI and name,
 * with read permission granted on that URI, and wraps it in a chooser titled with the file name.
 * It starts the chooser from the held context.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** A log row's Share (kind 16): offers the log file to other apps through LogFileProvider. */
public final class LogShareAction implements Function0<Object> {
    public final LogFileInfo entry;
    public final LogCallbacks callbacks;
    public final Context context;
    public final int kind;

    public LogShareAction(LogFileInfo entry, LogCallbacks callbacks, Context context, int kind) {
        this.entry = entry;
        this.callbacks = callbacks;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(LogFileProvider.MIME_TYPE)
                .putExtra(Intent.EXTRA_STREAM, LogFileProvider.uriFor(context, entry.name))
                .putExtra(Intent.EXTRA_SUBJECT, entry.name)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, entry.name);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Log.w("LogShare", "no app to share with: " + e.getMessage());
        }
        return UnitValue.INSTANCE;
    }
}
