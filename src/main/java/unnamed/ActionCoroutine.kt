/*
 * Runs one action chosen by an integer code, with the Boolean `context` passed through unchanged.
 * Codes 0 to 15 cast `target` to MainActivity, look up its flag store with FlagStores.of and
 * suspend on the matching WindowHelper await. Code 11 also runs postActionCoroutine afterwards.
 * Any other code treats `target` as a SelectionManager and copies the selected text to the primary
 * clip, collapsing the selection first when `context` is true.
 */
package unnamed

import dev.qcom.bandmenu.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the action selected by num; 0..15 act on a MainActivity, any other value on a SelectionManager
suspend fun actionCoroutine (num: Int, target: Any, context: Boolean) {
    when(num) {
        // Each branch casts `target` with `as`, so a target of the wrong type throws
        // ClassCastException before anything is awaited.
        0 -> WindowHelper.awaitFlagS(FlagStores.of(target as MainActivity), context)
        1 -> WindowHelper.awaitFlagT(FlagStores.of(target as MainActivity), context)
        2 -> WindowHelper.awaitFlagA(FlagStores.of(target as MainActivity), context)
        3 -> WindowHelper.awaitFlagO(FlagStores.of(target as MainActivity), context)
        4 -> WindowHelper.awaitFlagB(FlagStores.of(target as MainActivity), context)
        5 -> WindowHelper.awaitFlagC(FlagStores.of(target as MainActivity), context)
        6 -> WindowHelper.awaitFlagD(FlagStores.of(target as MainActivity), context)
        7 -> WindowHelper.awaitFlagR(FlagStores.of(target as MainActivity), context)
        8 -> WindowHelper.awaitFlagP(FlagStores.of(target as MainActivity), context)
        9 -> WindowHelper.awaitFlagU(FlagStores.of(target as MainActivity), context)
        10 -> WindowHelper.awaitFlagV(FlagStores.of(target as MainActivity), context)
        11 -> {
            val activity = target as MainActivity
            WindowHelper.awaitFlagN(FlagStores.of(activity), context)
            // Follow-up work runs on the IO dispatcher
            withContext(Dispatchers.IO) {
                // This starts only after awaitFlagN returns, and withContext suspends until it
                // finishes, so code 11 completes only when both steps are done.
                postActionCoroutine(1, activity, context)
            }
        }
        12 -> WindowHelper.awaitFlagZ(FlagStores.of(target as MainActivity), context)
        13 -> WindowHelper.awaitFlagW(FlagStores.of(target as MainActivity), context)
        14 -> WindowHelper.awaitFlagE(FlagStores.of(target as MainActivity), context)
        15 -> WindowHelper.awaitFlagY(FlagStores.of(target as MainActivity), context)
        else -> {
            val manager = target as SelectionManager
            // Stays null when the selection is collapsed, which skips the clipboard step below.
            var selectedText: StyledText? = null
            if (!TextRanges.isCollapsed(manager.currentValue().selection)) {
                // The text is taken before the collapse below changes the value, so the copy holds
                // the full original range.
                selectedText = Updater.extractSelection(manager.currentValue())
                if (context) {
                    // Collapse the selection to its end
                    val range = TextRanges.max(manager.currentValue().selection)
                    // For example, a selection of 3..8 gives range 8, and the new value has
                    // selection 8..8 over the same text.
                    val collapsed = SelectionManager.createValue(manager.currentValue().text, RangeFactory.of(range, range))
                    manager.onValueChanged.accept(collapsed)
                    manager.setHandleMode(HandleMode.None)
                }
            }

            if (selectedText != null) {
                // A null clipboard skips the copy without error, and a clipboard that is not a
                // SystemClipboard throws at the cast.
                manager.clipboard?.let {
                    val clip = ClipSupport.toClip(selectedText)
                    (it as SystemClipboard).platform.clipboardManager().setPrimaryClip(clip.clipData)
                }
            }
        }
    }
}
