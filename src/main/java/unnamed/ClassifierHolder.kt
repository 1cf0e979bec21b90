package unnamed

import android.content.Context
import android.view.textclassifier.TextClassifier

/** The text classifier of [context], created on first use under [mutex]. */
class ClassifierHolder(@JvmField val context: Context) {
    @JvmField var classifier: TextClassifier? = null
    @JvmField val mutex = AsyncMutex()
}
