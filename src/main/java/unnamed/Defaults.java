/*
 * Shared constants: the default Flow2 and a unique INITIAL sentinel object.
 */
package unnamed;

public abstract class Defaults {

    public static final Flow2 DEFAULT = Flow2.DEFAULT;
    public static final Object INITIAL = new Object();
}
