package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.Collections;
import java.util.List;

/** Node emission shared by the widgets: open a layout node with a policy and modifier, close it. */
public final class LayoutPrimitives {
    /** A placement block that places nothing (leaf nodes). */
    public static final ActionFunction PLACE_NOTHING = new ActionFunction() {
        @Override
        public Object invoke(Object scope) {
            return UnitValue.INSTANCE;
        }
    };

    /** A leaf's policy: as small as the constraints allow. */
    public static final MeasureRule EMPTY_BOX = new MeasureRule() {
        @Override
        public MeasuredLayout measure(MeasureScope scope, List<Measurable> measurables, long constraints) {
            return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), Collections.emptyMap(), PLACE_NOTHING);
        }
    };

    private LayoutPrimitives() {
    }

    /** Starts a layout node; children composed until {@link #endNode} go inside it. */
    public static void startNode(ComposerBase composer, Object policy, UiModifier modifier) {
        int keyHash = Long.hashCode(composer.T);
        LocalsLookup locals = composer.l();
        UiModifier materialized = ModifierUtils.materialize(composer, modifier != null ? modifier : EmptyModifier.INSTANCE);
        composer.d0();
        if (composer.S) {
            composer.k(UiNodeSetters.factory);
        } else {
            composer.m0();
        }
        NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, policy);
        NodeUpdater.set(UiNodeSetters.setLocals, composer, locals);
        OutlinedHelpers.u(keyHash, composer, UiNodeSetters.setKeyHash, composer, UiNodeSetters.applyKeyHash);
        NodeUpdater.set(UiNodeSetters.setModifier, composer, materialized);
    }

    public static void endNode(ComposerBase composer) {
        composer.p(true);
    }

    /** An empty box leaf: it takes only the size its modifier gives it. */
    public static void placeholder(ComposerBase composer, UiModifier modifier) {
        composer.a0(-1063391244);
        startNode(composer, EMPTY_BOX, modifier);
        endNode(composer);
        composer.p(false);
    }

    /** Calls a content lambda with (scope, composer, changed) or (composer, changed), as it takes. */
    public static void invokeContent(Object content, Object scope, ComposerBase composer, int changed) {
        if (content == null) {
            return;
        }
        if (content instanceof ComposableContent) {
            ((ComposableContent) content).invoke(scope, composer, changed);
        } else if (content instanceof TriFunction) {
            ((TriFunction) content).invoke(scope, composer, changed);
        } else if (content instanceof Function2) {
            ((Function2<Object, Object, Object>) content).invoke(composer, changed);
        } else if (content instanceof Cards.Body) {
            ((Cards.Body) content).compose();
        } else {
            ((kotlin.jvm.functions.Function2) content).invoke(composer, changed);
        }
    }
}
