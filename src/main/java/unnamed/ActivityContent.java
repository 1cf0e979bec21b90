package unnamed;

import kotlin.jvm.functions.Function2;

import dev.qcom.bandmenu.MainActivity;

/**
 * The activity's whole content (AppContent mode 1 composes it under the scaled density): the theme's
 * surface filling the window, and on it the main screen that BandMenuComposable kind 1 gathers.
 * navbarHidden is the stored "hide navigation bar" read before the first frame; scale the display
 * scale state that the settings change.
 */
public final class ActivityContent implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final boolean navbarHidden;
    public final MutableState scale;

    public ActivityContent(MainActivity activity, boolean navbarHidden, MutableState scale) {
        this.activity = activity;
        this.navbarHidden = navbarHidden;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            ColorScheme colors = (ColorScheme) composer.j(CompositionLocals.colors);
            UiModifier screen = Modifiers.background(Sizes.FILL_MAX_SIZE, colors.surface(), RectangleShape.INSTANCE);
            LayoutPrimitives.startNode(composer, BoxLayout.boxMeasurePolicy(BoxLayout.TOP_START, true), screen);
            boolean keysChanged = composer.h(activity) | composer.g(navbarHidden) | composer.h(scale);
            Object content = composer.P();
            if (keysChanged || content == EmptySlotValue.EMPTY) {
                content = new BandMenuComposable(activity, navbarHidden, (MutableState) scale);
                composer.j0(content);
            }
            RuntimeHelpers.d0(-1489012354, content, composer).invoke(composer, 0);
            LayoutPrimitives.endNode(composer);
        } else {
            composer.V();
        }
        return UnitType.a;
    }
}
