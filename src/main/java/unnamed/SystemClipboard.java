/*
 * Gives access to the platform clipboard service through a Context that a nested Platform holder
 * keeps.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

/** The platform clipboard (platform.clipboardManager()). */
public final class SystemClipboard {
    public static final class Platform {
        private final Context context;

        public Platform(Context context) {
            this.context = context;
        }

        /**
         * Looks the service up again on each call; the cast assumes the returned service is a
         * ClipboardManager.
         */
        public ClipboardManager clipboardManager() {
            return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
    }

    public final Platform platform;

    public SystemClipboard(Context context) {
        this.platform = new Platform(context);
    }
}
