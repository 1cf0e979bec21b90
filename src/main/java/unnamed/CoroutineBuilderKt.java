/*
 * Static helpers: launching a coroutine through TaskLauncher, reading a file as UTF-8 text, a
 * comparison that puts nulls first, and modifier materialization.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public class CoroutineBuilderKt {
    @SuppressWarnings("rawtypes")
    public static final JobHandle launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return TaskLauncher.launch(scope, context, start, block, mask);
    }

    /** The file's whole text (UTF-8). */
    public static final String readText(File file) throws IOException {
        // Loads every byte into memory at once before decoding, so the whole file must fit in
        // memory.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Orders nulls first, then by natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final int compareNullable(Comparable a, Comparable b) {
        // The identity check also covers two nulls, which compare equal. Example: (null, 5) gives
        // -1 and (5, null) gives 1.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /** The modifier as set on a node (materialize). */
    public static UiModifier materialize(Object composer, UiModifier modifier) {
        return Modifiers.materialize(composer, modifier);
    }
}
