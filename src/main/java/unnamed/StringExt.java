/*
 * Empty subclass through which callers reach StringOps' string functions.
 */
package unnamed;

public class StringExt extends StringOps {
}
