/*
 * Lays out a table of cell entries inside a constraints box. It derives column widths from the box
 * width and the entry count, measures bold sample strings to shrink the label size when values
 * would not fit, then opens a column node whose first row is a header emitted whenever the body
 * runs. $expanded selects ExpandedTable, otherwise $showCompact selects CompactTable, otherwise a
 * fixed run of TableRow calls follows, where $showTxRx, $showArfcn and $showPhyUl add rows or
 * change a label. All rows share panelBg, the entry list, the width values and the adapted style.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import dev.qcom.bandmenu.staging.R;

import java.util.Iterator;
import java.util.List;

/**
 * Composable content for the rows of $entries. The flags pick the expanded, compact or full row
 * set. invoke takes the receiver, the composer and the changed bits.
 */
public final class CellInfoPanel implements TriFunction {

    /**
     * Passed whole to every row and table; its size decides column width and whether the
     * quarter-width cards are kept, and its titles set the length of the third measuring sample.
     */
    public final List $entries;
    /**
     * Checked first; when true it wins over $showCompact, and none of $showPhyUl, $showArfcn or
     * $showTxRx is read.
     */
    public final boolean $expanded;
    /**
     * Read only when $expanded is false; when true, CompactTable is used and the labelled rows are
     * skipped.
     */
    public final boolean $showCompact;
    /**
     * Passed into CompactTable, and in the full row list adds the PHY UL row after PHY DL, only
     * when $showTxRx is also true.
     */
    public final boolean $showPhyUl;
    /**
     * Used twice in the full list: it picks the ARFCN or EARFCN label, and when true it drops the
     * row built from R.string.net_row_tx_mode.
     */
    public final boolean $showArfcn;
    /**
     * Gates the rows from R.string.net_row_tx_rx through PHY DL and PHY UL; when false the full
     * list ends at SINR.
     */
    public final boolean $showTxRx;

    public CellInfoPanel(List entries, boolean expanded,
                                      boolean showCompact, boolean showPhyUl,
                                      boolean showArfcn, boolean showTxRx) {
        this.$entries = entries;
        this.$expanded = expanded;
        this.$showCompact = showCompact;
        this.$showPhyUl = showPhyUl;
        this.$showArfcn = showArfcn;
        this.$showTxRx = showTxRx;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changedBits) {
        // The casts and the Integer unboxing fail with ClassCastException or NullPointerException
        // if the caller passes other types or a null bit mask.
        ConstraintsBoxScope $this$BoxWithConstraints = (ConstraintsBoxScope) receiver;
        Composer $composer = (Composer) composer;
        int changed = (Integer) changedBits;
        // getClass throws NullPointerException for a null receiver, so a null scope fails here
        // before $composer.f sees it.
        $this$BoxWithConstraints.getClass();
        // The receiver is checked only when both bits in 6 are clear; f returning true adds 4,
        // otherwise 2. Starting from changed = 0 with f true gives 4, so the guard below is false
        // and S gets true as its second argument.
        if ((changed & 6) == 0) {
            changed |= $composer.f($this$BoxWithConstraints) ? 4 : 2;
        }
        // (changed & 19) == 18 holds when the receiver is unchanged, bit 16 is set and bit 0 is clear.
        // $composer.S then decides whether the body runs at all.
        boolean guard$iv = (changed & 19) == 18;
        // When S returns false the final else branch runs instead, and nothing below is measured
        // or emitted.
        if ($composer.S(changed & 1, !guard$iv)) {
            // Box width less 64, split in four. For a() = 360 this gives 296 / 4 = 74, and
            // cardWidth2 becomes 68.
            float cardWidthVal = ($this$BoxWithConstraints.a() - 32 * 2) / 4;
            // Up to four entries keep the quarter-width cards; five or more switch to columns that
            // share the width evenly.
            boolean useFullWidth = $entries.size() <= 4;
            float cardWidth2 = cardWidthVal - 6;
            float columnWidth = cardWidthVal;
            if (!useFullWidth) {
                // Reached only with more than four entries, so size() is never zero here. For a()
                // = 360 and eight entries, 296 / 8 = 37.
                columnWidth = ($this$BoxWithConstraints.a() - 32 * 2) / $entries.size();
            }

            // Base text style from the theme typography; measuring, scaling and every row work
            // from this style or a copy of it.
            TextStyleWithDefaults labelStyle = TextStyleWithDefaults.a(
                    ((TypographyReader) $composer.j(CompositionLocals.typography)).b(),
                    0L, 0L, null, 16777151
            );

            TextMeasure slotMeasurer =
                    ThemeComposables.D($composer);

            // The floor of 6 keeps the third sample at least six characters even when all titles
            // are shorter or the list is empty; titles of length 4 and 9 give 9.
            int maxChars = 6;
            for (Object entry : $entries) {
                maxChars = Math.max(maxChars, ((CellEntry) entry).title.length());
            }

            // Four-entry example: 74 - 8 = 66; with eight entries and a() = 360, 37 - 8 = 29.
            float titleWidth =
                    columnWidth - 2 * 4;

            Density density =
                    (Density)
                            $composer.j(CompositionLocals.density);

            // The title width passed through density.F; the scale below divides this by the widest
            // measured sample.
            float labelAvailablePx =
                    density.F(titleWidth);

            // Widest rendered sample value (width is the upper half of the packed size), remembered per length and style
            boolean measureChanged =
                    $composer.d(maxChars) | $composer.f(labelStyle);

            // Compared below with EmptySlotValue.EMPTY; that marker, or a change in maxChars or
            // labelStyle, makes the samples be measured again.
            Object measured =
                    $composer.P();

            // Shared marker object; each P result in this method is compared against it before its
            // value is rebuilt.
            EmptySlotValue empty = EmptySlotValue.EMPTY;

            // Because measureChanged is built with a plain |, both d and f run on every pass,
            // whichever one reports a change.
            if (measureChanged || measured == empty) {
                // Bold variant used only for measuring, so the reference width covers the heavier
                // weight; the rows get labelStyle or its scaled copy, never this style.
                TextStyleWithDefaults measureStyle =
                        TextStyleWithDefaults.a(
                                labelStyle,
                                0L,
                                0L,
                                FontWeight.Bold,
                                16777211
                        );

                // Three samples: a negative value, a four-digit value and a string built from "8"
                // and maxChars; the widest of their measured widths becomes the reference.
                Iterator samples =
                        RuntimeHelpers.P(
                                new String[]{
                                        "-140.0",
                                        "1000.0",
                                        StringRepeat.W(
                                                "8",
                                                maxChars
                                        )
                                }
                        ).iterator();

                // Exits with null before d0 is called, so no node is started and no row is
                // emitted.
                if (!samples.hasNext()) {
                    StartAlignLambda.s();
                    return null;
                }

                // The first sample seeds the maximum, so no starting sentinel is needed.
                int widest =
                        (int) (TextMeasure.measure(
                                slotMeasurer,
                                (String) samples.next(),
                                measureStyle,
                                1020
                        ).c >> 32);

                // Keeps the largest width; widths 40, 52 and 48 leave 52.
                while (samples.hasNext()) {
                    int width =
                            (int) (TextMeasure.measure(
                                    slotMeasurer,
                                    (String) samples.next(),
                                    measureStyle,
                                    1020
                            ).c >> 32);
                    if (widest < width) {
                        widest = width;
                    }
                }

                // Handed to j0 as a boxed Integer, so the read below goes through Number whichever
                // path supplied the value.
                measured = widest;
                $composer.j0(measured);
            }

            int refWidth =
                    ((Number) measured).intValue();

            // Ratio of available width to the widest sample. With 120 available and a reference of
            // 160 the scale is 0.75 and the text shrinks; a reference of 0 or less keeps 1.0 so
            // nothing is divided by it.
            float scaleFactor =
                    refWidth > 0
                            ? labelAvailablePx / refWidth
                            : 1.0f;

            // Left unchanged when the scale is 1 or more, so labels are only ever shrunk, never
            // enlarged.
            TextStyleWithDefaults adaptedStyle = labelStyle;

            // Written as a negation so that a NaN scale also takes the shrinking branch.
            if (!(scaleFactor >= 1.0f)) {
                long fontSize =
                        labelStyle.a.b;
                RuntimeShortcuts.n(fontSize);
                // Keeps the bits under 0xff00000000L from the packed size and multiplies the value
                // TextUnitValues.c reads from it by the scale. A size of 14 at 0.76 becomes 10.64.
                adaptedStyle =
                        TextStyleWithDefaults.a(
                                labelStyle,
                                0L,
                                RuntimeShortcuts.K(
                                        0xff00000000L & fontSize,
                                        TextUnitValues.c(
                                                fontSize
                                        ) * scaleFactor
                                ),
                                null,
                                16777213
                        );
            }

            // Column measure policy for the node set up below, built from LayoutShortcuts.g and
            // START alignment.
            MeasureRule columnPolicy =
                    ColumnPolicies.columnPolicy(
                            LayoutShortcuts.g,
                            WindowAlignments.START,
                            $composer,
                            0
                    );

            // Hash of $composer.T, later handed to the node through setKeyHash.
            int hash =
                    Long.hashCode(
                            $composer.T
                    );

            LocalsLookup locals =
                    $composer.l();

            UiModifier modifier =
                    LaunchShortcuts.E(
                            $composer,
                            ModifierCompanion.a
                    );

            LayoutNodeCompanion.c.getClass();

            Function0<Object> factory =
                    UiNodeSetters.factory;

            // Starts the node that the NodeUpdater.set calls below fill in. It stays open until the p(true)
            // at the end of the body.
            $composer.d0();

            // Both branches lead into the same NodeUpdater sequence; the S field only decides
            // whether factory is passed to k or m0 is called.
            if ($composer.S) {
                $composer.k(
                        factory
                );
            } else {
                $composer.m0();
            }

            // Node values are applied in this order: measure policy, locals, key hash, then init
            // with applyKeyHash, then the modifier.
            NodeUpdater.set(
                    UiNodeSetters.setMeasurePolicy,
                    $composer,
                    columnPolicy
            );

            NodeUpdater.set(
                    UiNodeSetters.setLocals,
                    $composer,
                    locals
            );

            NodeUpdater.set(
                    UiNodeSetters.setKeyHash,
                    $composer,
                    Integer.valueOf(
                            hash
                    )
            );

            NodeUpdater.init(
                    UiNodeSetters.applyKeyHash,
                    $composer
            );

            NodeUpdater.set(
                    UiNodeSetters.setModifier,
                    $composer,
                    modifier
            );

            // Opens the outer group; every path below closes it with one p(false), and each nested
            // a0 is paired with its own p(false), so any new branch must keep the pairs balanced.
            $composer.a0(-489648102);

            // Background from the scheme's b() colour passed with 0.08f through ColorBox.c; the
            // same value goes to every row and to both EntriesContent builds.
            long panelBg =
                    ColorBox.c(
                            ((ColorScheme) $composer.j(CompositionLocals.colors)).b(),
                            0.08f
                    );

            // Header row, emitted before any mode branch: empty label, true flag and
            // TextRowContent variant 0.
            PlaybackController.TableRow(
                    panelBg,
                    $entries,
                    useFullWidth,
                    cardWidthVal,
                    "",
                    true,
                    RuntimeHelpers.d0(
                            411003648,
                            new TextRowContent(
                                    adaptedStyle,
                                    0
                            ),
                            $composer
                    ),
                    $composer,
                    6 | 432,
                    0
            );

            // Three exclusive modes are tried in order: expanded, then compact, then the full
            // labelled list.
            if ($expanded) {

                $composer.a0(-488221204);

                // Uses | so e, h, g and c all run each pass; a change in panelBg, $entries,
                // useFullWidth or cardWidthVal rebuilds the header content.
                boolean headerChanged =
                        $composer.e(panelBg)
                                | $composer.h($entries)
                                | $composer.g(useFullWidth)
                                | $composer.c(cardWidthVal);

                Object span =
                        $composer.P();

                if (headerChanged || span == empty) {
                    // Variant 0 here and 1 in the compact branch; the other arguments match.
                    span = new EntriesContent(
                            panelBg,
                            $entries,
                            useFullWidth,
                            cardWidthVal,
                            0
                    );

                    $composer.j0(span);
                }

                QuadFunction header =
                        (QuadFunction) span;

                boolean styleChanged =
                        $composer.f(adaptedStyle);

                Object bodySpan =
                        $composer.P();

                // Rebuilt only when adaptedStyle changes or P yields the marker, with variant 0
                // for the expanded table.
                if (styleChanged || bodySpan == empty) {
                    bodySpan = new StyledContent(
                            adaptedStyle,
                            0
                    );

                    $composer.j0(bodySpan);
                }

                QuadFunction body =
                        (QuadFunction) bodySpan;

                // True for an empty list or when every entry has null details; a single entry with
                // details makes it false.
                boolean noPrefSections =
                        $entries.isEmpty()
                                || $entries.stream().allMatch(
                                entry -> ((CellEntry) entry).details == null
                        );

                PlaybackController.ExpandedTable(
                        header,
                        body,
                        cardWidth2,
                        adaptedStyle,
                        noPrefSections,
                        $composer,
                        0
                );

                // The first p(false) closes the expanded group, the second the outer group.
                $composer.p(false);
                $composer.p(false);
            } else {
                // Opened and closed at once, so this branch has its own empty group before the
                // compact or full content.
                $composer.a0(
                        -488122221
                );
                $composer.p(false);

                if ($showCompact) {

                    $composer.a0(
                            -488107279
                    );

                    boolean headerChanged =
                            $composer.e(panelBg)
                                    | $composer.h($entries)
                                    | $composer.g(useFullWidth)
                                    | $composer.c(cardWidthVal);

                    Object compactHeader =
                            $composer.P();

                    if (headerChanged || compactHeader == empty) {

                        compactHeader =
                                new EntriesContent(
                                        panelBg,
                                        $entries,
                                        useFullWidth,
                                        cardWidthVal,
                                        1
                                );

                        $composer.j0(
                                compactHeader
                        );
                    }

                    QuadFunction compactHeaderContent =
                            (QuadFunction) compactHeader;

                    boolean styleChanged =
                            $composer.f(adaptedStyle);

                    Object compactStyled =
                            $composer.P();

                    if (styleChanged || compactStyled == empty) {

                        compactStyled =
                                new StyledContent(
                                        adaptedStyle,
                                        1
                                );

                        $composer.j0(
                                compactStyled
                        );
                    }

                    // Same header, body, card width and style inputs as ExpandedTable, with
                    // $showPhyUl in place of the details flag.
                    PlaybackController.CompactTable(
                            compactHeaderContent,
                            (QuadFunction) compactStyled,
                            cardWidth2,
                            adaptedStyle,
                            $showPhyUl,
                            $composer,
                            0
                    );

                    // Closes the compact group and then the outer group.
                    $composer.p(false);
                    $composer.p(false);
                } else {

                    // Opened and closed at once, like the empty group before it.
                    $composer.a0(
                            -488043853
                    );
                    $composer.p(false);

                    // Each row pairs one label with one TextRowContent or MetricRowContent
                    // variant, and each d0 call gets its own first number; the text variants used
                    // are 5 here, then 6 to 10 and 1 to 4 further down.
                    PlaybackController.TableRow(
                            panelBg,
                            $entries,
                            useFullWidth,
                            cardWidthVal,
                            UiShortcuts.e0(
                                    R.string.display_band,
                                    $composer
                            ),
                            false,
                            RuntimeHelpers.d0(
                                    -1922922327,
                                    new TextRowContent(
                                            adaptedStyle,
                                            5
                                    ),
                                    $composer
                            ),
                            $composer,
                            384,
                            2
                    );

                    PlaybackController.TableRow(
                            panelBg,
                            $entries,
                            useFullWidth,
                            cardWidthVal,
                            "BW",
                            false,
                            RuntimeHelpers.d0(
                                    992259656,
                                    new TextRowContent(
                                            adaptedStyle,
                                            6
                                    ),
                                    $composer
                            ),
                            $composer,
                            390,
                            2
                    );

                    // $showArfcn only swaps the label here; content variant 7 is the same either
                    // way.
                    PlaybackController.TableRow(
                            panelBg,
                            $entries,
                            useFullWidth,
                            cardWidthVal,
                            $showArfcn
                                    ? "ARFCN"
                                    : "EARFCN",
                            false,
                            RuntimeHelpers.d0(
                                    -387525657,
                                    new TextRowContent(
                                            adaptedStyle,
                                            7
                                    ),
                                    $composer
                            ),
                            $composer,
                            384,
                            2
                    );

                    PlaybackController.TableRow(
                            panelBg,
                            $entries,
                            useFullWidth,
                            cardWidthVal,
                            "PCI",
                            false,
                            RuntimeHelpers.d0(
                                    -1767310970,
                                    new TextRowContent(
                                            adaptedStyle,
                                            8
                                    ),
                                    $composer
                            ),
                            $composer,
                            390,
                            2
                    );

                    // RSRP, RSRQ and SINR use MetricRowContent with cardWidth2 and variants 3, 4
                    // and 5; RBs, MCS and BLER further down use 0, 1 and 2.
                    PlaybackController.TableRow(
                            panelBg,
                            $entries,
                            useFullWidth,
                            cardWidthVal,
                            "RSRP",
                            false,
                            RuntimeHelpers.d0(
                                    1147871013,
                                    new MetricRowContent(
                                            cardWidth2,
                                            adaptedStyle,
                                            3
                                    ),
                                    $composer
                            ),
                            $composer,
                            390,
                            2
                    );

                    PlaybackController.TableRow(
                            panelBg,
                            $entries,
                            useFullWidth,
                            cardWidthVal,
                            "RSRQ",
                            false,
                            RuntimeHelpers.d0(
                                    -231914300,
                                    new MetricRowContent(
                                            cardWidth2,
                                            adaptedStyle,
                                            4
                                    ),
                                    $composer
                            ),
                            $composer,
                            390,
                            2
                    );

                    PlaybackController.TableRow(
                            panelBg,
                            $entries,
                            useFullWidth,
                            cardWidthVal,
                            "SINR",
                            false,
                            RuntimeHelpers.d0(
                                    -1611699613,
                                    new MetricRowContent(
                                            cardWidth2,
                                            adaptedStyle,
                                            5
                                    ),
                                    $composer
                            ),
                            $composer,
                            390,
                            2
                    );

                    // With $showTxRx false an empty group is opened and closed, and the list ends
                    // with SINR.
                    if (!$showTxRx) {
                        $composer.a0(
                                -485194829
                        );
                        $composer.p(false);
                    } else {

                        $composer.a0(
                                -486905409
                        );

                        PlaybackController.TableRow(
                                panelBg,
                                $entries,
                                useFullWidth,
                                cardWidthVal,
                                UiShortcuts.e0(
                                        R.string.net_row_tx_rx,
                                        $composer
                                ),
                                false,
                                RuntimeHelpers.d0(
                                        -317747955,
                                        new TextRowContent(
                                                adaptedStyle,
                                                9
                                        ),
                                        $composer
                                ),
                                $composer,
                                384,
                                2
                        );

                        // The tx mode row appears only with $showArfcn false; both branches open a
                        // group that the p(false) after the if closes.
                        if (!$showArfcn) {

                            $composer.a0(
                                    1231234005
                            );

                            PlaybackController.TableRow(
                                    panelBg,
                                    $entries,
                                    useFullWidth,
                                    cardWidthVal,
                                    UiShortcuts.e0(
                                            R.string.net_row_tx_mode,
                                            $composer
                                    ),
                                    false,
                                    RuntimeHelpers.d0(
                                            -1451591278,
                                            new TextRowContent(
                                                    adaptedStyle,
                                                    10
                                            ),
                                            $composer
                                    ),
                                    $composer,
                                    384,
                                    2
                            );
                        } else {

                            $composer.a0(
                                    -486353485
                            );
                        }

                        $composer.p(false);

                        // The net_row_rank, RBs, MCS, BLER, net_row_mod and PHY DL rows follow in
                        // fixed order whenever $showTxRx is true.
                        PlaybackController.TableRow(
                                panelBg,
                                $entries,
                                useFullWidth,
                                cardWidthVal,
                                UiShortcuts.e0(
                                        R.string.net_row_rank,
                                        $composer
                                ),
                                false,
                                RuntimeHelpers.d0(
                                        1907258678,
                                        new TextRowContent(
                                                adaptedStyle,
                                                1
                                        ),
                                        $composer
                                ),
                                $composer,
                                384,
                                2
                        );

                        PlaybackController.TableRow(
                                panelBg,
                                $entries,
                                useFullWidth,
                                cardWidthVal,
                                "RBs",
                                false,
                                RuntimeHelpers.d0(
                                        -1614666667,
                                        new MetricRowContent(
                                                cardWidth2,
                                                adaptedStyle,
                                                0
                                        ),
                                        $composer
                                ),
                                $composer,
                                390,
                                2
                        );

                        PlaybackController.TableRow(
                                panelBg,
                                $entries,
                                useFullWidth,
                                cardWidthVal,
                                "MCS",
                                false,
                                RuntimeHelpers.d0(
                                        -841624716,
                                        new MetricRowContent(
                                                cardWidth2,
                                                adaptedStyle,
                                                1
                                        ),
                                        $composer
                                ),
                                $composer,
                                390,
                                2
                        );

                        PlaybackController.TableRow(
                                panelBg,
                                $entries,
                                useFullWidth,
                                cardWidthVal,
                                "BLER",
                                false,
                                RuntimeHelpers.d0(
                                        -68582765,
                                        new MetricRowContent(
                                                cardWidth2,
                                                adaptedStyle,
                                                2
                                        ),
                                        $composer
                                ),
                                $composer,
                                390,
                                2
                        );

                        PlaybackController.TableRow(
                                panelBg,
                                $entries,
                                useFullWidth,
                                cardWidthVal,
                                UiShortcuts.e0(
                                        R.string.net_row_mod,
                                        $composer
                                ),
                                false,
                                RuntimeHelpers.d0(
                                        704459186,
                                        new TextRowContent(
                                                adaptedStyle,
                                                2
                                        ),
                                        $composer
                                ),
                                $composer,
                                384,
                                2
                        );

                        PlaybackController.TableRow(
                                panelBg,
                                $entries,
                                useFullWidth,
                                cardWidthVal,
                                "PHY DL",
                                false,
                                RuntimeHelpers.d0(
                                        1477501137,
                                        new TextRowContent(
                                                adaptedStyle,
                                                3
                                        ),
                                        $composer
                                ),
                                $composer,
                                390,
                                2
                        );

                        // Both branches open a group, closed by the first p(false) after the if;
                        // only the $showPhyUl branch adds the PHY UL row.
                        if (!$showPhyUl) {

                            $composer.a0(
                                    -485200781
                            );
                        } else {

                            $composer.a0(
                                    1231269949
                            );

                            PlaybackController.TableRow(
                                    panelBg,
                                    $entries,
                                    useFullWidth,
                                    cardWidthVal,
                                    "PHY UL",
                                    false,
                                    RuntimeHelpers.d0(
                                            -1089448837,
                                            new TextRowContent(
                                                    adaptedStyle,
                                                    4
                                            ),
                                            $composer
                                    ),
                                    $composer,
                                    390,
                                    2
                            );
                        }

                        // Closes the PHY UL group, then the group opened when $showTxRx was true.
                        $composer.p(false);
                        $composer.p(false);
                    }
                    // Closes the outer group on the full-list path.
                    $composer.p(false);
                }
            }
            $composer.p(true);
        } else {
            // No sizes, rows or groups are produced on this path; V is the only composer call.
            $composer.V();
        }
        // Every path returns UnitType.a except the one where the sample list is empty.
        return UnitType.a;
    }
}
