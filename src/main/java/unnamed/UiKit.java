/*
 * Draws the app's text button, overflow menu and two vector icons through the composer. textButton
 * builds a rounded, clickable box with a background and centres one text inside it. dropdownMenu
 * keeps its open flag in a remembered MutableValue and draws a three-dot toggle icon. While the
 * flag is true it also draws a shadowed column, 220 wide, of item texts. Each icon is built on its
 * first request, then kept in a static field, and later calls return that same VectorIcon.
 */
package unnamed;

import java.util.List;

/** Buttons, the apply icon and the overflow dropdown menu. */
public final class UiKit {
    /**
     * Null until applyIcon first runs, then the cached check-mark icon; moreIcon below works the
     * same way.
     */
    private static VectorIcon applyIcon;
    private static VectorIcon moreIcon;

    private UiKit() {
    }

    /**
     * TextButton(text, onClick, modifier, enabled, three unused sizes, colors, three unused, composer,
     * changed, mask): a rounded 40dp-high button with the text centred; mask bit 3 enables it, bit 7
     * takes the text-button colours. onClick is a no-argument function.
     */
    public static void textButton(String text, Object onClick, UiModifier modifier, boolean enabled, float unusedSize1, float unusedSize2, float unusedSize3,
            ButtonColors colors, Object unused1, Object unused2, Object unused3, ComposerBase composer, int changed, int mask) {
        composer.a0(-1777285346);
        // Mask bit 3 (value 8) turns the button on whatever enabled says; the container colour,
        // the text colour and the click all follow this flag.
        boolean on = (mask & 8) != 0 || enabled;
        // Falls back to ButtonColorDefaults when mask bit 7 (0x80) is set or colors is null; for
        // example, mask 0x84 ignores both colors and modifier.
        ButtonColors set = (mask & 0x80) == 0 && colors != null ? colors : ButtonColorDefaults.b(0L, 0L, composer, 3);
        // Mask bit 2 (value 4), or a null modifier, starts the chain from EmptyModifier.
        UiModifier m = (mask & 4) == 0 && modifier != null ? modifier : EmptyModifier.INSTANCE;
        Shape shape = CircleShape.INSTANCE;
        // Order matters: the 40-high floor comes first, then the clip to the circle shape, so the
        // background is drawn inside the clip; the click is enabled only when on.
        UiModifier box = ModifierUtils.clickable(
                Modifiers.background(Modifiers.clip(SizeModifiers.heightAtLeast(m, 40.0f, 1), shape), set.container(on), shape),
                null, null, on, null, onClick, 0);
        LayoutPrimitives.startNode(composer, BoxLayout.boxMeasurePolicy(BoxLayout.CENTER, false), box);
        // Puts 12 padding on each side and 8 above and below, around 14sp medium-weight text in
        // the content colour for the current on or off state.
        Texts.materialText(text, Modifiers.padding(EmptyModifier.INSTANCE, 12.0f, 8.0f, 12.0f, 8.0f), set.content(on), TextUnits.sp(14f),
                FontWeight.Medium, 0L, new TextAlignValue(3), 0L, 2, false, 1, 1, null, composer, 0, 0, 0x30BA8);
        LayoutPrimitives.endNode(composer);
        composer.p(false);
    }

    /** The check-mark icon of the apply button. */
    public static VectorIcon applyIcon() {
        VectorIcon icon = applyIcon;
        // The first call builds the check mark from the points (5,12.5), (10,17.5) and (19.5,7) on
        // a 24 by 24 viewport; later calls return the cached icon.
        if (icon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("Apply", 24f, 24f, 24f, 24f, 0L, 0, false, 224);
            PathBuilder path = new PathBuilder(4);
            path.w(5f, 12.5f);
            path.v(10f, 17.5f);
            path.v(19.5f, 7f);
            // The colour packs opaque black ARGB into the high 32 bits, the same packed form as
            // UnitValue's status colours.
            VectorIconBuilder.addPath(builder, path.f, PathFillType.a, null, new SolidFill(0xFF000000L << 32), 2.5f, 1, 1, 0);
            icon = builder.build();
            applyIcon = icon;
        }
        return icon;
    }

    private static VectorIcon moreIcon() {
        VectorIcon icon = moreIcon;
        if (icon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("More", 24f, 24f, 24f, 24f, 0L, 0, false, 224);
            // There is one path per dot, at y 6, 12 and 18. Each path starts at (12, y-2), and its
            // two l calls reach (12, y+2) and then return, so the middle dot runs from 10 to 14.
            for (float y : new float[]{6f, 12f, 18f}) {
                PathBuilder dot = new PathBuilder(4);
                dot.w(12f, y - 2f);
                dot.l(2f, 2f, 12f, y + 2f, true);
                dot.l(2f, 2f, 12f, y - 2f, true);
                dot.o();
                VectorIconBuilder.addPath(builder, dot.f, PathFillType.a, new SolidFill(0xFF000000L << 32), null, 0f, 0, 0, 0);
            }
            icon = builder.build();
            moreIcon = icon;
        }
        return icon;
    }

    /**
     * The overflow menu: a three-dot button that opens the groups below it, separated by dividers.
     * A check item shows a check mark when on. Choosing an item runs it and closes the menu.
     * (groups, modifier, expanded, four unused, three unused sizes, shape, composer, changed, mask)
     */
    public static void dropdownMenu(List<MenuGroup> groups, UiModifier modifier, boolean expandedInitially, Object unused1, boolean unused2,
            long unused3, float unusedSize1, float unusedSize2, float unusedSize3, Shape shape, Composer composer, int changed, int mask) {
        composer.a0(1566405127);
        // When P() yields the EMPTY sentinel, a MutableValue holding false is made and passed to
        // j0, so the menu starts closed.
        Object remembered = composer.P();
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = new MutableValue(Boolean.FALSE);
            composer.j0(remembered);
        }
        final MutableValue expanded = (MutableValue) remembered;
        // One colours value is cast to both AppColors and ColorScheme, and the scheme supplies the
        // icon, divider, item and shadow colours.
        AppColors colors = (AppColors) composer.j(CompositionLocals.colors);
        ColorScheme scheme = (ColorScheme) colors;
        // A null shape takes MenuShapes.DEFAULT, and a null modifier takes EmptyModifier.
        Shape menuShape = shape != null ? shape : MenuShapes.DEFAULT;
        UiModifier m = modifier != null ? modifier : EmptyModifier.INSTANCE;
        LayoutPrimitives.startNode(composer, ColumnPolicies.columnPolicy(LayoutShortcuts.g, WindowAlignments.END, composer, 0), m);
        // Each tap on the three-dot icon flips the remembered flag, which opens or closes the
        // panel.
        kotlin.jvm.functions.Function0<Object> toggle = () -> {
            expanded.setValue(!(Boolean) expanded.getValue());
            return UnitValue.INSTANCE;
        };
        IconView.icon(moreIcon(), "More", ModifierUtils.clickable(Modifiers.padding(EmptyModifier.INSTANCE, 8f, 8f, 8f, 8f), null, null, true, null, toggle, 0),
                scheme.e(), composer, 0, 0);
        // The open and closed branches each pair a0 with p(false), under keys 1566405128 and
        // 1566405129.
        if ((Boolean) expanded.getValue()) {
            composer.a0(1566405128);
            UiModifier panel = Modifiers.clip(Modifiers.shadow(SizeModifiers.width(EmptyModifier.INSTANCE, 220f), scheme.j(), 3f, menuShape), menuShape);
            LayoutPrimitives.startNode(composer, ColumnPolicies.columnPolicy(LayoutShortcuts.g, WindowAlignments.START, composer, 0), panel);
            for (int group = 0; group < groups.size(); group++) {
                // Dividers go only between groups: three groups get two lines, each 1 high at 12%
                // alpha, and an empty list leaves the panel empty.
                if (group > 0) {
                    LayoutPrimitives.placeholder(composer, Modifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 1f),
                            ColorValue.withAlpha(scheme.e(), 0.12f), RectangleShape.INSTANCE));
                }
                for (MenuItem item : groups.get(group).items) {
                    // Closes the menu first and then runs the item, but only an onClick that is a
                    // Function0; any other value is ignored.
                    kotlin.jvm.functions.Function0<Object> choose = () -> {
                        expanded.setValue(Boolean.FALSE);
                        if (item.onClick instanceof kotlin.jvm.functions.Function0) {
                            ((kotlin.jvm.functions.Function0<?>) item.onClick).invoke();
                        }
                        return UnitValue.INSTANCE;
                    };
                    // A null checked shows the bare title; true adds a check mark and a space in
                    // front, and false adds four spaces.
                    String label = item.checked == null ? item.title : (item.checked ? "\u2713 " : "    ") + item.title;
                    // Disabled items are drawn at 38% alpha, and their row's click is switched off
                    // too.
                    long color = item.enabled ? scheme.e() : ColorValue.withAlpha(scheme.e(), 0.38f);
                    UiModifier row = ModifierUtils.clickable(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), null, null, item.enabled, null, choose, 0);
                    // The mask is 0x3FFFF with bits 0x1, 0x2, 0x4 and 0x10 cleared, which gives
                    // 0x3FFE8.
                    Texts.materialText(label, Modifiers.padding(row, 16f, 12f, 16f, 12f), color, TextUnits.sp(14f), null, 0L, null, 0L, 0,
                            true, 1, 1, null, composer, 0, 0, 0x3FFFF & ~1 & ~2 & ~4 & ~0x10);
                }
            }
            LayoutPrimitives.endNode(composer);
            composer.p(false);
        } else {
            composer.a0(1566405129);
            composer.p(false);
        }
        // Closes the outer column that was opened before the icon.
        LayoutPrimitives.endNode(composer);
        composer.p(false);
    }
}
