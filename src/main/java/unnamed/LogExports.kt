package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The GeoJSON export of a log (its launcher's result): writes the located rounds of the named file
 * to uri off the main thread, then shows how many points were saved, or why none were.
 */
suspend fun exportLogGeoJson(source: LogSource, name: String, context: Context, uri: Uri) {
    val count = withContext(Dispatchers.IO) { source.exportGeoJson(name, context, uri) }
    showExportResult(context.resources, context, count)
}
