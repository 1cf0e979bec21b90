/*
 * Three toggle states: Indeterminate is a third value beside On and Off.
 */
package unnamed;

public enum ToggleState {
    On,
    Off,
    Indeterminate
}
