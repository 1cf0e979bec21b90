/*
 * Builds the app's themed root content in two steps, with the step chosen by which constructor was
 * used. In mode 0 it keeps a ThemeEffect keyed on the activity and the default-colors preference
 * and picks a color scheme. It then passes that scheme to ThemeComposables.b, with a mode-1
 * AppContent as the content. In mode 1 it keeps the DisplayScale state across passes and provides
 * the current density multiplied by that scale to an ActivityContent. Each mode returns
 * UnitType.a, and when composer.S yields false only composer.V runs.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import dev.qcom.bandmenu.MainActivity;

// Mode 0 applies the color scheme; mode 1 provides the scaled density to the activity content.
public final class AppContent implements Function2<Object, Object, Object> {

  /**
   * Only the constructors set this: the (DisplayScale, MainActivity, boolean) constructor gives 1
   * and the (MainActivity, DisplayScale, boolean) constructor gives 0. Any value other than 0
   * takes the default branch of invoke.
   */
  public final int mode;
  public final DisplayScale state;
  public final MainActivity activity;
  public final boolean isDark;

  /**
   * The parameter order alone tells the two constructors apart, so swapping the first two
   * arguments changes which mode runs.
   */
  public AppContent(DisplayScale state, MainActivity activity, boolean isDark) {
    this.mode = 1;
    this.state = state;
    this.activity = activity;
    this.isDark = isDark;
  }

  public AppContent(MainActivity activity, DisplayScale state, boolean isDark) {
    this.mode = 0;
    this.activity = activity;
    this.state = state;
    this.isDark = isDark;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int mode = this.mode;
    UnitType unit = UnitType.a;
    EmptySlotValue empty = EmptySlotValue.EMPTY;
    boolean isDark = this.isDark;
    MainActivity activity = this.activity;
    DisplayScale state = this.state;
    switch (mode) {
      case 0:
      {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low bit of changed and whether its two low bits equal 2 decide between running the
        // body and calling V. For example, changed = 2 passes (0, false).
        if (composer.S(1 & changed, (changed & 3) != 2)) {
          boolean useDefault = ThemePrefs.useDefaultColors();
          Boolean effectKey = useDefault;
          // The non-short-circuit | makes both h and g run on every pass, so the composer records
          // both keys even when the first one already reports a change.
          boolean keysChanged = composer.h(activity) | composer.g(useDefault);
          Object effect = composer.P();
          // A new ThemeEffect is built only on the first pass, when the slot read by P is EMPTY,
          // or when either key changed. j0 stores it so later passes get the same object back from
          // P.
          if (keysChanged || effect == empty) {
            effect = new ThemeEffect(activity, useDefault, null, 0);
            composer.j0(effect);
          }
          RuntimeHelpers.e((Function2<Object, Object, Object>) effect, composer, effectKey);
          // useDefault picks ColorPalette.light(); otherwise a fixed palette is built from literal values.
          ColorScheme colors = useDefault ? ColorPalette.light() : new ColorScheme(ColorUtil.colorOf(4280777463L), ColorBox.d, ColorUtil.colorOf(4278219741L),
                  ColorUtil.colorOf(4288268273L), ColorUtil.colorOf(4293993762L), ColorBox.d,
                  ColorUtil.colorOf(4281206275L), ColorUtil.colorOf(4294957782L),
                  ColorUtil.colorOf(4280630884L), ColorUtil.colorOf(4284971411L),
                  ColorUtil.colorOf(4280630884L), ColorUtil.colorOf(4284971155L),
                  ColorUtil.colorOf(4282669180L), ColorUtil.colorOf(4281569252L), ColorBox.d,
                  ColorUtil.colorOf(4283453520L), ColorBox.d, ColorUtil.colorOf(4282598211L),
                  ColorUtil.colorOf(4292467161L), ColorUtil.colorOf(4282335039L),
                  ColorUtil.colorOf(4286151033L), ColorUtil.colorOf(4282400832L),
                  // The error colour: the baseline dark scheme's (ColorPalette), readable on the dark surface.
                  ColorUtil.colorOf(4294097077L), ColorUtil.colorOf(4282598211L),
                  ColorUtil.colorOf(4286348412L), ColorUtil.colorOf(4283387727L),
                  ColorUtil.colorOf(4287993237L), ColorUtil.colorOf(4281023316L),
                  ColorUtil.colorOf(4282878207L), ColorUtil.colorOf(4283453520L),
                  ColorUtil.colorOf(4280558628L), ColorUtil.colorOf(3875536895L),
                  ColorUtil.colorOf(4286086806L), ColorBox.b, ColorUtil.colorOf(4294111986L),
                  ColorUtil.colorOf(4280558628L), ColorUtil.colorOf(3439329279L),
                  ColorUtil.colorOf(2164260863L), ColorValue.fromArgb(1728053247),
                  ColorUtil.colorOf(4284900966L), ColorUtil.colorOf(4280558628L),
                  ColorUtil.colorOf(3875536895L), ColorUtil.colorOf(4285756275L),
                  ColorUtil.colorOf(4280558628L), ColorUtil.colorOf(4284900966L),
                  ColorUtil.colorOf(4281150765L), ColorUtil.colorOf(4293519849L),
                  ColorUtil.colorOf(4282400832L), ColorUtil.colorOf(4281940281L),
                  ColorBox.c(ColorBox.b, 0.6F), ColorValue.fromArgb(1299876518), ColorUtil.colorOf(4284328703L),
                  ColorValue.fromArgb(654311423));

          // The nested AppContent is built with the state first, so it runs mode 1. It goes under
          // key 1365004431 as the content of the chosen scheme.
          ThemeComposables.b(colors, null, RuntimeHelpers.d0(1365004431, new AppContent(state, activity, isDark), composer), composer, 384);
        } else {
          composer.V();
        }
        return unit;
      }
      default:
      {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
          Object cached = composer.P();
          // RuntimeShortcuts.J(state) runs only on the first pass, so a different state on a later pass is not
          // picked up.
          if (cached == empty) {
            cached = RuntimeShortcuts.J(state);
            composer.j0(cached);
          }
          // The cached value is the MutableState holding the DisplayScale, and reading getValue on
          // it below takes the current scale.
          MutableState scale = (MutableState) cached;
          CompositionLocalKey densityLocal = CompositionLocals.density;
          Density density = (Density) composer.j(densityLocal);
          // This multiplies the composer's density.c() by the DisplayScale scale field. For
          // example, 2.0 × 1.25 gives 2.5. The q() value is carried over unchanged as the second
          // DensityValue argument.
          float scaledDensity = density.c() * ((DisplayScale) scale.getValue()).scale;
          float fontScale = density.q();
          // ActivityContent and everything inside it reads the new DensityValue from the density
          // local instead of the outer one.
          WidgetShortcuts.b(densityLocal.provides(new DensityValue(scaledDensity, fontScale)),
              RuntimeHelpers.d0(-612707377,
                  new ActivityContent(activity, isDark, scale),
                  composer),
              composer, 56);
        } else {
          composer.V();
        }
        return unit;
      }
    }
  }
}
