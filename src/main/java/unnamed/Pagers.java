/*
 * Remembers a pager state in the composition and lays out only its current page inside a clipped,
 * draggable box. rememberPagerState reuses the remembered PageState across recompositions and
 * hands it the latest page-count function on each call. horizontalPager wraps that page's content
 * in a group keyed by page number. Swipe adds up the drag deltas and, on release, moves the state
 * one page forward or back.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

/**
 * Pagers: one page shown at a time; a horizontal swipe past a third of the width (or a fling)
 * moves to the neighbouring page.
 */
public final class Pagers {
    private Pagers() {
    }

    /** rememberPagerState(initialPage, pageCount) with a default mask (bit 0: initial page 0). */
    public static PageState rememberPagerState(int initialPage, Object pageCount, Object composer, int changed, int mask) {
        Composer c = (Composer) composer;
        Object v = c.rememberedValue();
        // A new state is made and stored only when the slot holds no PageState, so the initial
        // page applies only at first creation.
        if (!(v instanceof PageState)) {
            v = new PageState((mask & 1) != 0 ? 0 : initialPage, pageCount);
            c.updateRememberedValue(v);
        }
        PageState state = (PageState) v;
        // Set on every call, so a reused state reads the page-count function of the latest
        // composition.
        state.pageCount = pageCount;
        return state;
    }

    /** HorizontalPager(state, modifier) { page -> content(PageScope, page, composer, changed) }. */
    public static void horizontalPager(StateHolder state, UiModifier modifier, Object content, Object composer, int changed) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(-1208510361);
        UiModifier swipe = Drags.draggable(Modifiers.clip(modifier, RectangleShape.INSTANCE), new Swipe(state), false, true);
        int page = state.getCurrentPage();
        LayoutEmitter.emit(c, BoxMeasurePolicy.TOP_START, swipe, () -> {
            // The key depends on the page, so moving from page 2 (key 1002) to page 3 (key 1003)
            // opens a different group for the new content.
            c.startReplaceGroup(1000 + page);
            ((Function4) content).invoke(PageScope.INSTANCE, Integer.valueOf(page), c, Integer.valueOf(0));
            c.endReplaceGroup();
        });
        c.endReplaceGroup();
    }

    static final class Swipe implements DragHandler {
        final StateHolder state;
        float offset;

        Swipe(StateHolder state) {
            this.state = state;
        }

        @Override
        public void onDragStarted() {
            offset = 0f;
        }

        @Override
        public void onDelta(float delta) {
            offset += delta;
        }

        @Override
        public void onDragStopped(float velocity) {
            // Either a drag of more than 100 units (summed deltas) or a release velocity beyond
            // 1000 changes page. For example, an offset of -150 advances, and +40 with velocity
            // 1200 goes back.
            float threshold = 100f;
            if (offset < -threshold || velocity < -1000f) {
                state.g(state.getCurrentPage() + 1);
            } else if (offset > threshold || velocity > 1000f) {
                state.g(state.getCurrentPage() - 1);
            }
            // Cleared so that a stop without a fresh start does not reuse the old distance.
            offset = 0f;
        }
    }
}
