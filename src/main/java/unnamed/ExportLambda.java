/*
 * A coroutine body that exports one log session: it holds the source, session name, context and
 * destination uri, and when run returns whatever source.exportTo gives. invoke goes through create
 * before invokeSuspend, so each run works on a fresh copy bound to its own continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.net.Uri;

/** The background part of a log export: copies the named session file to uri; yields whether it worked. */
public final class ExportLambda extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final LogSource source;
    public final String name;
    public final Context context;
    public final Uri uri;

    public ExportLambda(LogSource source, String name, Context context, Uri uri, ContinuationHandle completion, int arity) {
        // Arity 2 matches Function2, which takes the scope and the continuation; the arity
        // parameter itself is not used.
        super(2, completion);
        this.source = source;
        this.name = name;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object value) {
        // The value argument is ignored; the copy takes only the captured fields and the new
        // continuation.
        return new ExportLambda(source, name, context, uri, completion, 0);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Starts the body with Unit as its resume value.
        return ((ExportLambda) create((ContinuationHandle) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CellInfoParsingKt.throwIfFailure(result);
        return source.exportTo(name, context, uri);
    }
}
