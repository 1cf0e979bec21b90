/*
 * Gives each PolicyNode a default value of WindowHelper.TWELFTH_HELPER.
 */
package unnamed;

public interface DefaultPolicy extends PolicyNode {
    default WindowHelper getDefaultValue()   {
        return  WindowHelper.TWELFTH_HELPER;
    }
}
