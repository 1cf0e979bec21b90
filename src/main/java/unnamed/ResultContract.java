package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a result launcher asks the system for. Kind 0: several permissions (input String[], result
 * Map of permission to Boolean granted); kind 1: one permission (input String, result Boolean);
 * kind 2: a new document to write (input the suggested file name, result its Uri or null).
 */
public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    static String[] permissions(Object input) {
        return input instanceof String[] ? (String[]) input : new String[]{String.valueOf(input)};
    }

    /**
     * The result without asking, when there is nothing to ask: every permission already granted.
     * Null when the system must be asked.
     */
    Object immediate(Activity activity, Object input) {
        if (kind == 2) {
            return null;
        }
        for (String permission : permissions(input)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }
        return kind == 1 ? Boolean.TRUE : parsePermissions(permissions(input), null);
    }

    void start(Activity activity, Object input, int requestCode) {
        if (kind == 2) {
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("application/octet-stream")
                    .putExtra(Intent.EXTRA_TITLE, String.valueOf(input));
            activity.startActivityForResult(intent, requestCode);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions(input), requestCode);
        }
    }

    Object parsePermissions(String[] permissions, int[] grantResults) {
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            granted.put(permissions[i], grantResults == null
                    || (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED));
        }
        if (kind == 1) {
            return !granted.isEmpty() && !granted.containsValue(Boolean.FALSE);
        }
        return granted;
    }

    Object parseActivityResult(int resultCode, Intent data) {
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        return uri;
    }
}
