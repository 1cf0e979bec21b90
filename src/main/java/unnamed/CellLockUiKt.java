package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/** The switch of a settings row (BandMenuComposable kind 0): on when checked; a tap flips it. */
public final class CellLockUiKt {
    private CellLockUiKt() {
    }

    /**
     * switchRow(checked, onFlip, onChange, composer, changed): onChange gets the new value when it
     * is given; otherwise onFlip runs.
     */
    public static void switchRow(final boolean checked, final Function0<Object> onFlip, final Function1<Object, Object> onChange, ComposerBase composer, int changed) {
        ScreenKit.toggle(checked, new kotlin.jvm.functions.Function0<Object>() {
            @Override
            public Object invoke() {
                if (onChange != null) {
                    onChange.invoke(!checked);
                } else if (onFlip != null) {
                    onFlip.invoke();
                }
                return UnitValue.INSTANCE;
            }
        }, onChange != null || onFlip != null, composer);
    }

    /** A section title of the cell-lock dialog, semi-bold. */
    public static void TitleText(String text, TextModifier modifier, ComposerBase composer, int changed) {
        SampleRepositoryKt.text(text, modifier != null ? modifier : ModifierCompanion.a, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0,
                false, 0, 0, null, composer, changed & 14, 0, 131004);
    }

    /** A status line of the cell-lock dialog in the body style. */
    public static void StatusText(String text, TextModifier modifier, ComposerBase composer, int changed) {
        SampleRepositoryKt.text(text, modifier != null ? modifier : ModifierCompanion.a, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, changed & 14, 0, 131068);
    }
}
