/*
 * A subclass of Checks with no members of its own, giving its inherited statics another name.
 */
package unnamed;

public class EqualityUtils extends Checks {
}
