/*
 * Composes a pull-to-refresh container. show keeps one Pull in the composer's remembered slot,
 * updates its callback and threshold on each composition, and passes it to a draggable modifier
 * that is disabled while refreshing. Pull adds up the drag distance and holds the phase in a
 * MutableValue; the phase selects a drawn label, and the refreshing flag adds a spinner arc. When
 * refreshing turns false, REFRESHED shows for one second.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.graphics.Paint;
import android.graphics.RectF;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * PullToRefreshBox: the content in a Box; pulling it down further than 80 dp and letting go runs
 * onRefresh; while refreshing, a spinner arc is drawn at the top centre (below the content padding's top).
 * A label tells the phase (CellInfoUtils.pullRefreshLabels): pull, release, refreshing, and for a
 * second after the refresh, refreshed.
 */
public final class RefreshBox {
    static final float THRESHOLD_DP = 80f;

    private RefreshBox() {
    }

    public static void show(boolean refreshing, Object onRefresh, UiModifier modifier, Object state, FixedPadding contentPadding, long color,
            float threshold, Object exclusions, Object indicator, Object content, Object composer, int changed) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(-1426457391);
        // A threshold of zero or less falls back to 80 dp; the limit stays in dp until Pull.past
        // scales it.
        float limit = threshold > 0f ? threshold : THRESHOLD_DP;
        float top = contentPadding != null ? contentPadding.top : 0f;
        // An unspecified or zero color falls back to ColorValue.lineColor for both the arc and the
        // label.
        long arcColor = ColorValue.isSpecified(color) && color != 0L ? color : ColorValue.lineColor;
        Object pull = c.rememberedValue();
        // The Pull is created once and remembered, so the drag distance and phase survive
        // recomposition; anything else found in the slot is replaced.
        if (!(pull instanceof Pull)) {
            pull = new Pull();
            c.updateRememberedValue(pull);
        }
        Pull p = (Pull) pull;
        p.onRefresh = (Function0) onRefresh;
        p.limit = limit;
        // wasRefreshing holds the previous composition's flag, so this runs once, on the change
        // from refreshing to not refreshing.
        if (p.wasRefreshing && !refreshing) {
            p.show(REFRESHED);
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                // The reset clears the phase only if it is still REFRESHED, so a new pull started
                // within the second keeps its label.
                if (p.phase() == REFRESHED) p.show(0);
            }, 1000);
        }
        p.wasRefreshing = refreshing;
        // While refreshing, the label is forced to REFRESHING whatever the drag phase; phase 0
        // draws no label.
        int phase = refreshing ? REFRESHING : p.phase();
        UiModifier m = Drags.draggable(modifier, p, true, !refreshing);
        if (refreshing) {
            m = m.then(new DrawElement(7, 0L, 0f, null, new Spinner(top, arcColor)));
        }
        if (phase > 0) {
            String label = (String) CellInfoUtils.pullRefreshLabels(c).get(phase - 1);
            // The label list is indexed by phase minus one. The label sits 48 dp below the padding
            // top when the spinner occupies 16 to 40 dp, otherwise 8 dp.
            m = m.then(new DrawElement(7, 0L, 0f, null, new Label(label, top + (refreshing ? 48f : 8f), arcColor)));
        }
        LayoutEmitter.emit(c, BoxMeasurePolicy.TOP_START, m, () -> {
            if (content instanceof Function3) {
                ((Function3) content).invoke(BoxScope.INSTANCE, c, Integer.valueOf(0));
            } else {
                ((Function2) content).invoke(c, Integer.valueOf(0));
            }
        });
        c.endReplaceGroup();
    }

    /** The label phases, numbered as the labels (from 1): pull, release, refreshing, refreshed. */
    static final int PULL = 1, RELEASE = 2, REFRESHING = 3, REFRESHED = 4;

    static final class Pull implements DragHandler {
        Function0 onRefresh;
        float limit;
        float distance;
        boolean wasRefreshing;
        final MutableValue phase = new MutableValue(0);

        int phase() {
            return (Integer) phase.getValue();
        }

        void show(int next) {
            // show writes only when the phase changes, so repeated deltas within one phase write
            // nothing.
            if (phase() != next) phase.setValue(next);
        }

        @Override
        public void onDragStarted() {
            distance = 0f;
        }

        /** Whether the pull has gone past the threshold, so letting go refreshes. */
        boolean past() {
            // Pixel distance is compared with the dp limit scaled by system density; for example,
            // limit 80 at density 2.75 needs more than 220 px.
            return distance > limit * android.content.res.Resources.getSystem().getDisplayMetrics().density;
        }

        @Override
        public void onDelta(float delta) {
            distance += delta;
            // A net pull down below the limit shows PULL and past it shows RELEASE; a net pull of
            // zero or upward clears the label.
            show(past() ? RELEASE : distance > 0f ? PULL : 0);
        }

        @Override
        public void onDragStopped(float velocity) {
            // The label is cleared before onRefresh runs; past() is checked before distance is
            // zeroed.
            show(0);
            if (past()) {
                onRefresh.invoke();
            }
            distance = 0f;
        }
    }

    /** Draws a phase label, centred at topDp. */
    static final class Label implements Function1<Object, Object> {
        final String text;
        final float topDp;
        final long color;

        Label(String text, float topDp, long color) {
            this.text = text;
            this.topDp = topDp;
            this.color = color;
        }

        @Override
        public Object invoke(Object scope) {
            LayerDrawScope s = (LayerDrawScope) scope;
            float d = s.getDensity();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The size is 14 sp: 14 times density times font scale.
            paint.setTextSize(14f * d * s.getFontScale());
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(ColorValue.toArgb(color));
            // Centred on the layer width; subtracting the negative ascent puts the top of the text
            // at topDp rather than its baseline.
            s.getCanvas().drawText(text, PackedFloats.unpackFirst(s.getSize()) / 2f, topDp * d - paint.ascent(), paint);
            return UnitValue.INSTANCE;
        }
    }

    /** Draws the refreshing arc (a draw-behind block of a LayerDrawScope). */
    static final class Spinner implements Function1<Object, Object> {
        final float topDp;
        final long color;

        Spinner(float topDp, long color) {
            this.topDp = topDp;
            this.color = color;
        }

        @Override
        public Object invoke(Object scope) {
            LayerDrawScope s = (LayerDrawScope) scope;
            float d = s.getDensity();
            float size = 24f * d;
            float cx = PackedFloats.unpackFirst(s.getSize()) / 2f;
            // A 24 dp box whose top is 16 dp below topDp; the arc starts at 12 o'clock and sweeps
            // 270 degrees clockwise, leaving a quarter gap.
            float y = topDp * d + 16f * d;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3f * d);
            paint.setColor(ColorValue.toArgb(color));
            s.getCanvas().drawArc(new RectF(cx - size / 2, y, cx + size / 2, y + size), -90f, 270f, false, paint);
            return UnitValue.INSTANCE;
        }
    }
}
