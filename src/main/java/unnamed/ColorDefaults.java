/*
 * Sets DEFAULT_VALUE to zero, builds one color and initializes the default palette on class load.
 */
package unnamed;

public abstract class ColorDefaults {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      BandComposables.Color(4284900966L);
      DefaultPalette.initialize();
   }
}
