/*
 * Wraps a platform DisplayCutout, returning its insets through DisplayCutoutApi30 on API 30 and
 * above and basing equality and hashing on the wrapped cutout.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
   public final DisplayCutout cutout;

   public DisplayCutoutCompat(DisplayCutout cutout) {
      super();
      this.cutout = cutout;
   }

   public final InsetsCompat getSafeInsets() {
      // Below Android R (API 30) the result is InsetsCompat.NONE, whatever the cutout.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? InsetsCompat.fromPlatform(DisplayCutoutApi30.getInsets(this.cutout)) : InsetsCompat.NONE;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && DisplayCutoutCompat.class == obj.getClass()) {
         DisplayCutoutCompat other = (DisplayCutoutCompat)obj;
         // Requires the exact class, not a subclass. A null cutout throws NullPointerException
         // here and in hashCode.
         return this.cutout.equals(other.cutout);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.cutout.hashCode();
   }

   @Override
   public final String toString() {
      return "DisplayCutoutCompat{" + this.cutout + "}";
   }
}
