/*
 * Three states of a crossing check: crossed, not crossed or collapsed.
 */
package unnamed;

public enum CrossStatus {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED
}
