/*
 * Extends FailureChecks without adding members, so it offers only what FailureChecks provides.
 */
package unnamed;

public class ResultUtils extends FailureChecks {
}
