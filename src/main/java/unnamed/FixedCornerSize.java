/*
 * Gives a corner a size fixed in dp that converts to pixels through the supplied Density. Two
 * instances are equal when their stored sizes compare equal as floats, and the hash is taken from
 * the same float.
 */
package unnamed;

public final class FixedCornerSize implements CornerDimension {
   public final float size;

   public FixedCornerSize(float size) {
      this.size = size;
   }

   @Override
   public final float a(long size, Density density) {
      // The shape size argument is not consulted, so the corner stays the same pixel size for any
      // shape.
      return density.toPx(this.size);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any other kind of corner size is unequal, even one that converts to the same pixels.
         return !(other instanceof FixedCornerSize)
            ? false
            : FloatUtils.equalsFloat(this.size, ((FixedCornerSize)other).size);
      }
   }

   public int hashCode() {
      return Float.hashCode(this.size);
   }

   @Override
   public final String toString() {
      return "CornerSize(size = " + this.size + ".dp)";
   }
}
