/*
 * Exposes NumberParser's static parsing helpers under another class name, adding nothing.
 */
package unnamed;

public class NumberParsing extends NumberParser {
}
