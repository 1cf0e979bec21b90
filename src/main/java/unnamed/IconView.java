package unnamed;

import java.util.Collections;
import java.util.List;

/** Icon(icon, description, modifier, tint, composer, changed, mask): a vector icon, 24dp unless the modifier sizes it. */
public final class IconView {
    private IconView() {
    }

    static final class IconPolicy implements MeasureRule {
        final VectorIcon icon;

        IconPolicy(VectorIcon icon) {
            this.icon = icon;
        }

        @Override
        public MeasuredLayout measure(MeasureScope scope, List<Measurable> measurables, long constraints) {
            int w = Constraints.constrainWidth(constraints, scope.roundToPx(icon.defaultWidth));
            int h = Constraints.constrainHeight(constraints, scope.roundToPx(icon.defaultHeight));
            return scope.layout(w, h, Collections.emptyMap(), LayoutPrimitives.PLACE_NOTHING);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IconPolicy && ((IconPolicy) o).icon == icon;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(icon);
        }
    }

    public static void icon(VectorIcon icon, String description, UiModifier modifier, long tint, ComposerBase composer, int changed, int mask) {
        composer.a0(-126890956);
        UiModifier m = (mask & 4) == 0 && modifier != null ? modifier : EmptyModifier.INSTANCE;
        long t = (mask & 8) == 0 ? tint : ColorValue.UNSPECIFIED;
        ActionFunction draw = new ActionFunction() {
            @Override
            public Object invoke(Object s) {
                LayerDrawScope scope = (LayerDrawScope) s;
                long size = scope.getSize();
                icon.draw(scope.getCanvas(), PackedFloats.unpackFirst(size), PackedFloats.unpackSecond(size), t);
                return UnitValue.INSTANCE;
            }
        };
        UiModifier content = LayoutShortcuts.q(m, draw);
        if (description != null) {
            content = Modifiers.semantics(content, new ActionFunction() {
                @Override
                public Object invoke(Object receiver) {
                    ((SemanticsReceiver) receiver).set(SemanticsProperties.contentDescription, description);
                    return UnitValue.INSTANCE;
                }
            });
        }
        LayoutPrimitives.startNode(composer, new IconPolicy(icon), content);
        LayoutPrimitives.endNode(composer);
        composer.p(false);
    }
}
