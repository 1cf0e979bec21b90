/*
 * Builds a default or initial value on demand, with the result chosen by the kind passed to the
 * constructor. Kinds range from null, false, unit and shared singletons to fresh mutable objects,
 * two vector icons, a 14-entry typography set and an alpha-mask bitmap shader. Every kind not
 * listed in the switch falls to the default branch, which builds the wrench icon. Fresh objects
 * are created on each invoke, so callers get their own instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.Build;

import java.nio.ByteBuffer;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ValueFactory implements Function0<Object> {
   public final int kind;

   public ValueFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      UnitType unit = UnitType.a;
      // Several kinds share a result; for example 3, 4 and 23 all return the unit value, and 10,
      // 18, 19 and 22 all return null.
      switch (this.kind) {
         case 0:
         case 1:
            return null;
         case 2:
            return Boolean.FALSE;
         case 3:
         case 4:
         case 23:
            return unit;
         case 5:
            return MatrixUtils.NONE;
         case 6:
            return ComposeUtils.mutableStateOf(Boolean.FALSE);
         case 7:
            return new DefaultTracker();
         case 8:
            return new DefaultListener();
         case 9: {
            SpecValue spec = Constants.defaultSpec;
            return SpringDefaults.DEFAULT;
         }
         case 10:
         case 18:
         case 19:
         case 22:
            return null;
         case 11:
            // Each call gets its own empty state map backed by an insertion-ordered LinkedHashMap.
            return new StateMap(new LinkedHashMap());
         case 12:
            return null;
         case 13:
            // The scroll state starts at position 0.
            return new ScrollState(0);
         case 14:
            return null;
         case 15: {
            // Read on every invoke, so a change of the device time zone shows up in the next value
            // built.
            ZoneId zoneId = ZoneId.systemDefault();
            zoneId.getClass();
            return zoneId;
         }
         case 16: {
            // A 24 by 24 icon whose viewport matches its size.
            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("SignalBars", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
            KeyValuePair[] bars = new KeyValuePair[]{
               new KeyValuePair(3.0F, 16.0F),
               new KeyValuePair(8.5F, 12.0F),
               new KeyValuePair(14.0F, 7.5F),
               new KeyValuePair(19.5F, 3.0F)
            };

            // One rounded bar per (left, top) pair, each reaching down to y = 21
            for (KeyValuePair bar : (List<KeyValuePair>) RuntimeHelpers.P(bars)) {
               float left = ((Number) bar.key).floatValue();
               float top = ((Number) bar.value).floatValue();
               SolidFill fill = new SolidFill(ColorBox.b);
               int fillType = PathFillType.a;
               PathBuilder path = new PathBuilder(25);
               // For the first pair (3, 16) the points run from x = 3 to 6 and from y = 16 to 21,
               // cutting 0.75 off each corner: 3.75 to 5.25 along the top and 16.75 to 20.25 down
               // the sides.
               path.w(left + 0.75F, top);
               path.v(left + 2.25F, top);
               path.l(0.75F, 0.75F, left + 3.0F, top + 0.75F, true);
               path.v(left + 3.0F, 20.25F);
               path.l(0.75F, 0.75F, left + 2.25F, 21.0F, true);
               path.v(left + 0.75F, 21.0F);
               path.l(0.75F, 0.75F, left, 20.25F, true);
               path.v(left, top + 0.75F);
               path.l(0.75F, 0.75F, left + 0.75F, top, true);
               path.o();
               ImageVectorBuilder.addPath(imageVectorBuilder, (ArrayList) path.f, 0, fill, null, 0.0F, 0, 0, 14336);
            }

            return imageVectorBuilder.build();
         }
         case 20:
            return SharedMarker.INSTANCE;
         case 21:
            // Fourteen styles; only the second sets a line height, of 1.2, and only the tenth sets
            // a font family.
            return new TypographyStyles(
               new TextStyleWithDefaults(0L, ComposeUtils.sp(17), null, 0L, 0, 0L, 16777213),
               new TextStyleWithDefaults(0L, ComposeUtils.sp(17), null, 0L, 0, ComposeUtils.lineHeight(8589934592L, 1.2F), 16646141),
               new TextStyleWithDefaults(0L, ComposeUtils.sp(16), null, 0L, 0, 0L, 16777213),
               new TextStyleWithDefaults(0L, ComposeUtils.sp(14), null, 0L, 0, 0L, 16777213),
               new TextStyleWithDefaults(0L, ComposeUtils.sp(17), null, 0L, 0, 0L, 16777213),
               new TextStyleWithDefaults(0L, ComposeUtils.sp(13), null, 0L, 0, 0L, 16777213),
               new TextStyleWithDefaults(0L, ComposeUtils.sp(11), null, 0L, 0, 0L, 16777213),
               new TextStyleWithDefaults(0L, ComposeUtils.sp(17), null, 0L, 0, 0L, 16777213),
               new TextStyleWithDefaults(0L, ComposeUtils.sp(16), null, 0L, 0, 0L, 16777213),
               new TextStyleWithDefaults(0L, ComposeUtils.sp(14), FontFamilies.DEFAULT, 0L, 0, 0L, 16777209),
               new TextStyleWithDefaults(0L, ComposeUtils.sp(32), null, 0L, 0, 0L, 16777213),
               new TextStyleWithDefaults(0L, ComposeUtils.sp(24), null, 0L, 0, 0L, 16777213),
               new TextStyleWithDefaults(0L, ComposeUtils.sp(20), null, 0L, 0, 0L, 16777213),
               new TextStyleWithDefaults(0L, ComposeUtils.sp(18), null, 0L, 0, 0L, 16777213)
            );
         case 17: {
            byte[] bytes = (byte[]) ByteTableHolder.bytes.getValue();
            bytes.getClass();
            // An ALPHA_8 bitmap stores one byte per pixel, so the 512 by 512 copy reads 262144
            // bytes from the buffer and throws if fewer are present.
            Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ALPHA_8);
            bitmap.getClass();
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes));
            BitmapImage image = new BitmapImage(bitmap);
            // CLAMP on both axes repeats the edge pixels beyond the 512-pixel bounds instead of
            // tiling the mask.
            BitmapShader shader = new BitmapShader(BandComposables.asAndroidBitmap(image), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The extra shader setup runs only on API level 33 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               ShaderCompat.applyTo(shader);
            }
            return shader;
         }
         default: {
            // Computed once and reused, so the left end of the shape mirrors the right end about x
            // = 4 and x = 20.
            float innerOffset = (float) Math.sqrt(16.31999969482422);
            float outerOffset = (float) Math.sqrt(18.600000381469727);
            ImageVectorBuilder builder = new ImageVectorBuilder("Wrench", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
            int fillType = PathFillType.a;
            // The whole shape goes into a group rotated by -45 degrees around the icon center (12,
            // 12).
            builder.addGroup("", -45.0F, 12.0F, 12.0F, 1.0F, 1.0F, 0.0F, 0.0F, PathData.EMPTY);
            SolidFill stroke = new SolidFill(ColorBox.b);
            PathBuilder path = new PathBuilder(25);
            path.w(4.0F + innerOffset, 9.8F);
            path.v(20.0F - innerOffset, 9.8F);
            path.l(4.6F, 4.6F, outerOffset + 20.0F, 10.4F, true);
            path.v(20.3F, 10.4F);
            path.l(1.6F, 1.6F, 20.3F, 13.6F, false);
            path.v(outerOffset + 20.0F, 13.6F);
            path.l(4.6F, 4.6F, 20.0F - innerOffset, 14.2F, true);
            path.v(4.0F + innerOffset, 14.2F);
            path.l(4.6F, 4.6F, 4.0F - outerOffset, 13.6F, true);
            path.v(3.7F, 13.6F);
            path.l(1.6F, 1.6F, 3.7F, 10.4F, false);
            path.v(4.0F - outerOffset, 10.4F);
            path.l(4.6F, 4.6F, 4.0F + innerOffset, 9.8F, true);
            path.o();
            // The path is added with no fill and a stroke of width 1.7.
            ImageVectorBuilder.addPath(builder, (ArrayList) path.f, 0, null, stroke, 1.7F, 1, 1, 14336);
            // Closes the rotated group before build, so nothing added later inherits the rotation.
            builder.clearGroup();
            return builder.build();
         }
      }
   }
}
