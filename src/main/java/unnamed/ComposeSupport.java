package unnamed;

/** mutableStateOf and rememberUpdatedState; requireNonNull. */
public final class ComposeSupport {
    /** Throws NullPointerException with message when value is null. */
    public static Object requireNonNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static MutableValue mutableState(Object value) {
        return new MutableValue(value);
    }

    public static MutableValue rememberUpdated(Object value, ComposerBase composer) {
        return ComposeUtils.rememberUpdated(value, composer);
    }

    /** A coroutine of block with receiver, not yet started; it resumes completion when done. */
    public static kotlin.coroutines.Continuation createContinuation(Object receiver,
            kotlin.coroutines.Continuation completion, kotlin.jvm.functions.Function2 block) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /** Calls block on each ancestor of node with the traversal key, nearest first, while it does not answer FALSE. */
    public static void traverseAncestors(LayoutNodeRef node, Object key, kotlin.jvm.functions.Function1 block) {
        for (LayoutNodeRef a = node.ancestor(key); a != null && block.invoke(a) != Boolean.FALSE; a = a.ancestor(key)) {
        }
    }

    /**
     * The chart's legend: while shown (showLegend or expanded) one line per series in its colour; a
     * tap on a line selects the chart (onSelect(true)) and closes the expanded legend.
     */
    public static void legendRow(java.util.List series, boolean expanded, Action onDismiss, Action onSelect,
            ChartColors colors, boolean showLegend, ComposerBase composer, int changed) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(-1320375027);
        if (showLegend || expanded) {
            LayoutEmitter.emit(c, new RowColumnPolicy(false, Arrangement.Top, WindowAlignments.START), EmptyModifier.INSTANCE, () -> {
                for (int i = 0; i < series.size(); i++) {
                    ChartSeries item = (ChartSeries) series.get(i);
                    c.startReplaceGroup(i);
                    UiModifier line = Clickables.clickable(EmptyModifier.INSTANCE, true, null,
                            (kotlin.jvm.functions.Function0<Object>) () -> {
                                onSelect.invoke(Boolean.TRUE);
                                onDismiss.invoke(null);
                                return UnitValue.INSTANCE;
                            });
                    Texts.text(item.label, line, colors.seriesColor(i), 0L, null, 0L, null, null, true, 0f, 0f, 0f,
                            null, composer, 0, 0, 0xF8);
                    c.endReplaceGroup();
                }
            });
        }
        c.endReplaceGroup();
    }

    /**
     * A scrolled list (LazyColumn(modifier, state, contentPadding, reverseLayout, shape, horizontalAlignment,
     * fling, userScrollEnabled, overscroll, content)): content fills a {@link ListScope}, whose entries
     * are composed in a vertically scrolled column (last first when reversed), clipped to shape.
     * Set mask bits take the defaults of the first two arguments.
     */
    public static void scrollingRow(UiModifier modifier, ScrollState state, FixedPadding padding, boolean reverse,
            Shape shape, Object alignment, Object fling, boolean enabled, Object overscroll, Callback1 content,
            ComposerBase composer, int changed, int mask) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(-1052826231);
        UiModifier listModifier = (mask & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        ScrollState scroll = (mask & 2) != 0 || state == null ? Scrolls.rememberScrollState(0, composer) : state;
        if (shape != null) {
            listModifier = Modifiers.clip(listModifier, shape);
        }
        listModifier = Scrolls.verticalScroll(listModifier, scroll);
        if (padding != null) {
            listModifier = Modifiers.padding(listModifier, padding.startPadding, padding.top, padding.endPadding, padding.bottom);
        }
        ListScope scope = new ListScope();
        content.invoke(scope);
        LayoutEmitter.emit(c, new RowColumnPolicy(false, Arrangement.Top, alignment), listModifier, () -> {
            int count = scope.size();
            for (int i = 0; i < count; i++) {
                scope.render(reverse ? count - 1 - i : i, c);
            }
        });
        c.endReplaceGroup();
    }
}
