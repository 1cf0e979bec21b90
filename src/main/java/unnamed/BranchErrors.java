/*
 * Throws Kotlin's NoWhenBranchMatchedException when a when expression matches no branch.
 */
package unnamed;

public final class BranchErrors {
    public static final void noMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
