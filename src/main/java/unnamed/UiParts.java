/*
 * Builds a segmented selector through the composer: an outer row spaced by the gap, and inside it
 * one clipped, clickable box per option with its text centred. Each cell's click handler is a
 * SelectClick, kept as a remembered value in that cell's own group. It is reused while the
 * callback and the index stay the same.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UiParts {
    private UiParts() {
    }

    public static UiModifier materialize(Object composer, UiModifier modifier) {
        return Modifiers.materialize(composer, modifier);
    }

    /**
     * A segmented selector: one equal-width cell per option in a row; the selected cell is drawn in
     * the accent colour, the others on the surface colour; tapping a cell calls onSelect(index).
     * Zero dimensions take the defaults (40 dp high, 8 dp corners, 2 dp gap); null colours take
     * the theme's.
     */
    public static void segmentedSelector(List options, int selectedIndex, Object onSelect, UiModifier modifier, Object colors,
            float height, float cornerRadius, float spacing, float horizontalPadding, float borderWidth, Object shape, Object composer, int changed) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(1310471915);
        AppColors palette = (AppColors) c.consume(Theme.LocalColors);
        // A height or spacing that is not positive takes the default, so height 0 gives 40 and
        // spacing -1 gives 2.
        float h = height > 0f ? height : 40f;
        float gap = spacing > 0f ? spacing : 2f;
        // A Shape passed as shape wins; otherwise the corners use cornerRadius, or 8 when that
        // value is not positive.
        Shape cellShape = shape instanceof Shape ? (Shape) shape : new RoundedCornerShape(cornerRadius > 0f ? cornerRadius : 8f);
        final Function1 select = (Function1) onSelect;
        LayoutEmitter.emit(c, new RowColumnPolicy(true, new SpacedArrangement(gap, true, null), WindowAlignments.CENTER_VERTICALLY), modifier, () -> {
            for (int i = 0; i < options.size(); i++) {
                final int index = i;
                boolean selected = i == selectedIndex;
                // The key 1310471916 + i gives each option its own group, so the remembered click
                // stays with that position.
                c.startReplaceGroup(1310471916 + i);
                Object click = c.rememberedValue();
                // A new SelectClick replaces the remembered one only when the callback object or
                // the index differs, so unchanged cells keep the same click object.
                if (!(click instanceof SelectClick) || ((SelectClick) click).select != select || ((SelectClick) click).index != index) {
                    click = new SelectClick(select, index);
                    c.updateRememberedValue(click);
                }
                UiModifier cell = Modifiers.height(RowScope.a(RowScope.a, ModifierCompanion.a, 1f), h);
                cell = Modifiers.background(Modifiers.clip(cell, cellShape), selected ? palette.accent() : palette.surface(), cellShape);
                cell = Clickables.clickable(cell, true, new SemanticRole(4), click);
                // Padding is added only for a positive value, and it goes after the click
                // modifier.
                if (horizontalPadding > 0f) {
                    cell = Modifiers.padding(cell, horizontalPadding, 0f, horizontalPadding, 0f);
                }
                // The text is String.valueOf the option, so a null option shows null; selected
                // cells use onAccent and the others use primary.
                LayoutEmitter.emit(c, BoxMeasurePolicy.of(WindowAlignments.CENTER, false), cell, () ->
                        SampleRepositoryKt.text(String.valueOf(options.get(index)), ModifierCompanion.a, selected ? palette.onAccent() : palette.primary(), 0L, null, 0L,
                                null, 0L, 0, false, 1, 0, null, c, 0, 0, 122874));
                c.endReplaceGroup();
            }
        });
        c.endReplaceGroup();
    }

    /**
     * A click handler bound to one index: invoke boxes the index, passes it to select and returns
     * the unit value.
     */
    static final class SelectClick implements Function0<Object> {
        final Function1 select;
        final int index;

        SelectClick(Function1 select, int index) {
            this.select = select;
            this.index = index;
        }

        @Override
        public Object invoke() {
            select.invoke(Integer.valueOf(index));
            return UnitValue.INSTANCE;
        }
    }
}
