package unnamed

import android.view.textclassifier.TextClassificationManager
import dev.qcom.bandmenu.MainActivity
import kotlin.coroutines.Continuation

/**
 * Background work run through withContext / withTimeoutOrNull. Kind 2: the SIM card statuses
 * (SIM 1, SIM 2) of [target], a MainActivity. Kind 3: a text classifier for [target], a
 * ClassifierHolder.
 */
class WorkLambda(
    @JvmField val target: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : TwoArgFunction {
    override fun invoke(scope: Any?, completion: Any?): Any? = when (kind) {
        2 -> (target as MainActivity).uiState.simCards.cardStatuses()
        else -> {
            val holder = target as ClassifierHolder
            holder.context.getSystemService(TextClassificationManager::class.java)?.textClassifier.also { holder.classifier = it }
        }
    }
}

/** Kind 1: runs the suspend [action] on [classifier] for the caller. */
class ClassifierLambda(
    @JvmField val classifier: Any?,
    @JvmField val action: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : TwoArgFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (action as Function2<Any?, Any?, Any?>).invoke(classifier, completion)
}
