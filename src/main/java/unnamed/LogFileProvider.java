/*
 * Serves recorded session files read-only to other apps through content URIs built by uriFor.
 * openFile opens the named file for reading, query reports its display name and size, and getType
 * always answers the ndjson MIME type. insert, delete and update throw. openFile and query both
 * resolve the URI through fileFor. fileFor takes the last path segment and accepts it only as an
 * existing plain file in the logger's log directory.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Read-only access for other apps to the recorded session files, for sharing:
 * content://PACKAGE.logs/NAME. Register it in the manifest with that authority, not exported,
 * grantUriPermissions="true".
 */
public final class LogFileProvider extends ContentProvider {
    public static final String MIME_TYPE = "application/x-ndjson";

    /**
     * The package name with ".logs" appended; for a package a.b the authority is a.b.logs.
     */
    public static String authority(Context context) {
        return context.getPackageName() + ".logs";
    }

    public static Uri uriFor(Context context, String name) {
        // appendPath encodes the name as a single path segment, which getLastPathSegment in
        // fileFor decodes again.
        return new Uri.Builder().scheme("content").authority(authority(context)).appendPath(name).build();
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        String name = uri.getLastPathSegment();
        File directory = SessionLogger.logDirectory(getContext());
        // A URI with no path gives no name and so no file; the check below then throws.
        File file = name == null ? null : new File(directory, name);
        // Only plain names of files in the log directory.
        if (file == null || name.contains("/") || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opened read-only whatever mode the caller asks for.
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return MIME_TYPE;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            // A missing or rejected file gives no cursor rather than an exception.
            return null;
        }
        // With no projection, both openable columns are reported.
        String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            // Any column other than the display name or the size gets null. The length is boxed to
            // a Long for the row.
            row[i] = OpenableColumns.DISPLAY_NAME.equals(columns[i]) ? file.getName()
                    : OpenableColumns.SIZE.equals(columns[i]) ? (Object) file.length() : null;
        }
        // Always exactly one row, for the one file.
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
