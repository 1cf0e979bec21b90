/*
 * Carries an options reference and a flag, which are null and false until set.
 */
package unnamed;

public final class OptionsHolder {

        public OptionsData options;
        public boolean enabled;
    }
