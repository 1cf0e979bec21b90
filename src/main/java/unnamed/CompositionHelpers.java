/*
 * Returns one ParentContext per call site, created on the first pass and refreshed with this
 * position's locals on later passes.
 */
package unnamed;

/** rememberCompositionContext: the ParentContext of the current position, kept across passes. */
public final class CompositionHelpers {
    public static ParentContext rememberParentContext(Composer composer) {
        Object remembered = composer.P();
        LocalMap locals = composer.currentLocalMap();
        // EMPTY means no context is stored here yet, so one is built from the current locals.
        if (remembered == EmptySlotValue.EMPTY) {
            ParentContext created = new ParentContext(locals);
            composer.j0(created);
            return created;
        }
        ParentContext context = (ParentContext) remembered;
        // Refreshing on each pass keeps the locals current when providers above change.
        context.update(locals);
        return context;
    }
}
