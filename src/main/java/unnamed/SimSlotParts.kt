package unnamed

import dev.qcom.bandmenu.staging.R

/*
 * The parts of a SIM slot's cell page (SimSlotPage): the page-tap selector, the page's callback,
 * its colours, the message text and the content that shows a polled CellularStatus.
 */

/** Selects a page of the slot pager; invoked with the page index (IndexedCallback kind 1). */
fun interface SlotSelector : Action {
    override fun invoke(a: Any?): Any?
}

/** A slot page's cell action: invoked with Pair(slot, LockableCell) to lock the modem to that cell. */
fun interface SlotCallback : Action {
    override fun invoke(a: Any?): Any?
}

/** The colours of a slot page: values, muted labels, and the accent of good signal. */
class PaletteSpec(@JvmField val text: Long, @JvmField val muted: Long, @JvmField val accent: Long) {
    companion object {
        @JvmStatic
        fun of(colors: ColorScheme): PaletteSpec = PaletteSpec(0L, colors.mutedText(), colors.primary())
    }
}

/** A slot page's message line (SIM off, no SIM, a poll failure). */
object PlaybackController {
    @JvmStatic
    fun messageText(text: String, composer: Composer, changed: Int) {
        val c: ComposerBase = composer
        c.a0(-1390211001)
        ScreenKit.text(text, Modifiers.padding(ScreenKit.fillWidth(), 16f, 12f, 16f, 12f), ScreenKit.colors(c).mutedText(), 0L, null, c)
        c.p(false)
    }

    /** The padding of a playback row when none is given. */
    @JvmField
    val defaultAnchor = Anchor(0f, 0f, 0f, 0f)

    /** Shows the carrier's label while playback runs ([enabled]: accent colour). */
    @JvmStatic
    fun startPlayback(info: CarrierInfo, enabled: Boolean, composer: ComposeContext, changed: Int) =
        carrierLine(info, enabled, composer, -1390211002)

    /** Shows the carrier's label, muted, once playback stops. */
    @JvmStatic
    fun stopPlayback(info: CarrierInfo, enabled: Boolean, composer: ComposeContext, changed: Int) =
        carrierLine(info, false, composer, -1390211003)

    private fun carrierLine(info: CarrierInfo, accent: Boolean, composer: ComposeContext, key: Int) {
        val c: ComposerBase = composer
        c.a0(key)
        val colors = ScreenKit.colors(c)
        ScreenKit.text(info.label ?: info.carrier ?: "", Modifiers.padding(ScreenKit.fillWidth(), 16f, 4f, 16f, 4f),
            if (accent) colors.primary() else colors.mutedText(), 0L, null, c)
        c.p(false)
    }

    /**
     * One row of the cell table: [label] in a cell of [background], then one cell per entry, [cellWidth]
     * wide (or sharing the width with [fullWidth]), drawn by [cell] (CellEntry, composer, changed).
     * The [header] row is bold and wholly on [background].
     */
    @JvmStatic
    fun TableRow(background: Long, entries: List<*>, fullWidth: Boolean, cellWidth: Float, label: String, header: Boolean,
                 cell: ComposableBlock, composer: Composer, changed: Int, defaults: Int) {
        val c: ComposerBase = composer
        c.a0(-1390211010)
        val colors = ScreenKit.colors(c)
        ScreenKit.row(c, if (header) Modifiers.background(ScreenKit.fillWidth(), background, null) else ScreenKit.fillWidth())
        ScreenKit.text(label, Modifiers.padding(Modifiers.width(Modifiers.background(EmptyModifier.INSTANCE, background, null), 72f),
            4f, 2f, 4f, 2f), colors.mutedText(), 0L, if (header) FontWeight.SemiBold else null, c)
        for (entry in entries) {
            ScreenKit.column(c, if (fullWidth) ScreenKit.weight(1f) else Modifiers.width(EmptyModifier.INSTANCE, cellWidth))
            cell.invoke(entry, c, 0)
            ScreenKit.end(c)
        }
        ScreenKit.end(c)
        c.p(false)
    }

    /** Every row of the cell table through [rows] (EntriesContent), then the entries' details through [details] unless [noDetails]. */
    @JvmStatic
    fun ExpandedTable(rows: QuadFunction, details: QuadFunction, width: Float, style: TextStyleWithDefaults, noDetails: Boolean, composer: Composer, changed: Int) {
        val c: ComposerBase = composer
        c.a0(-1390211011)
        tableRow(rows, UiShortcuts.e0(R.string.display_band, c), TextRowContent(style, 5), composer)
        tableRow(rows, "BW", TextRowContent(style, 6), composer)
        tableRow(rows, "ARFCN", TextRowContent(style, 7), composer)
        tableRow(rows, "PCI", TextRowContent(style, 8), composer)
        tableRow(rows, "RSRP", MetricRowContent(width, style, 3), composer)
        tableRow(rows, "RSRQ", MetricRowContent(width, style, 4), composer)
        tableRow(rows, "SINR", MetricRowContent(width, style, 5), composer)
        tableRow(rows, UiShortcuts.e0(R.string.net_row_tx_rx, c), TextRowContent(style, 9), composer)
        tableRow(rows, UiShortcuts.e0(R.string.net_row_tx_mode, c), TextRowContent(style, 10), composer)
        tableRow(rows, UiShortcuts.e0(R.string.net_row_rank, c), TextRowContent(style, 1), composer)
        tableRow(rows, "RBs", MetricRowContent(width, style, 0), composer)
        tableRow(rows, "MCS", MetricRowContent(width, style, 1), composer)
        tableRow(rows, "BLER", MetricRowContent(width, style, 2), composer)
        tableRow(rows, UiShortcuts.e0(R.string.net_row_mod, c), TextRowContent(style, 2), composer)
        tableRow(rows, "PHY DL", TextRowContent(style, 3), composer)
        tableRow(rows, "PHY UL", TextRowContent(style, 4), composer)
        c.a0(-1390211012)
        if (!noDetails) tableRow(rows, "", detailsCell(details), composer)
        c.p(false)
        c.p(false)
    }

    /** The main rows of the cell table through [rows], PHY UL only with [showPhyUl], then the entries' details through [details]. */
    @JvmStatic
    fun CompactTable(rows: QuadFunction, details: QuadFunction, width: Float, style: TextStyleWithDefaults, showPhyUl: Boolean, composer: Composer, changed: Int) {
        val c: ComposerBase = composer
        c.a0(-1390211013)
        tableRow(rows, UiShortcuts.e0(R.string.display_band, c), TextRowContent(style, 5), composer)
        tableRow(rows, "PCI", TextRowContent(style, 8), composer)
        tableRow(rows, "RSRP", MetricRowContent(width, style, 3), composer)
        tableRow(rows, "SINR", MetricRowContent(width, style, 5), composer)
        tableRow(rows, "PHY DL", TextRowContent(style, 3), composer)
        c.a0(-1390211014)
        if (showPhyUl) tableRow(rows, "PHY UL", TextRowContent(style, 4), composer)
        c.p(false)
        tableRow(rows, "", detailsCell(details), composer)
        c.p(false)
    }

    private fun tableRow(rows: QuadFunction, label: String, cell: TriFunction, composer: Composer) {
        rows.invoke(label, cell, composer, 0)
    }

    /** A cell that draws each detail of its entry (a pair of label and text, or a text) through [details]. */
    private fun detailsCell(details: QuadFunction): TriFunction = object : TriFunction {
        override fun invoke(entry: Any?, composer: Any?, changed: Any?): Any? {
            for (d in (entry as CellEntry).details.orEmpty()) {
                when (d) {
                    is Pair<*, *> -> details.invoke(d.first?.toString(), d.second, composer, 0)
                    is Map.Entry<*, *> -> details.invoke(d.key?.toString(), d.value, composer, 0)
                    else -> details.invoke(null, d, composer, 0)
                }
            }
            return UnitValue.INSTANCE
        }
    }

    /** After new entries arrive: with [follow], moves the index to the last timeline entry and scrolls there. */
    @JvmStatic
    fun reloadSegments(scope: TaskScope, indexState: StateCell, rangeState: StateCell, entriesState: StateCell,
                       listState: AnimatedValue, callback: SimInfoMonitor, follow: Boolean) {
        val timeline = entriesState.value as TimelineData? ?: return
        val last = timeline.entries.size - 1
        if (follow && last >= 0) indexState.value = last
    }
}

/**
 * The polled cells of a slot: its title, the serving-cell cards with graded signal meters (with
 * [servingShown]), the carrier table (CellInfoPanel; the ENDC group whole, or each carrier group
 * on its own with [endcSeparate]), the throughput of [snapshots] (with [throughputShown]; PHY UL
 * with [uplinkShown]), the neighbours, and the lockable cells, each with a button that hands
 * Pair(slot, cell) to [callback]. NR cell identities are split into gNB and cell by [gnbBits].
 * Every cell line is copyable (a long press copies it).
 */
class SlotContent(
    private val status: CellularStatus,
    private val info: PlaybackState,
    private val servingShown: Boolean,
    private val throughputShown: Boolean,
    private val snapshots: List<*>,
    private val uplinkShown: Boolean,
    private val gnbBits: Int,
    private val colors: PaletteSpec,
    private val endcSeparate: Boolean,
    private val pageIndex: Int,
    private val callback: SlotCallback,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        if (!composer.shouldExecute((changed as Int) and 1, (changed and 3) != 2)) {
            composer.skipToGroupEnd()
            return UnitValue.INSTANCE
        }
        val c: ComposerBase = composer
        ScreenKit.column(c, ScreenKit.fillWidth())
        line(listOfNotNull("SIM ${status.sim}", status.label, status.plmn?.toString(),
            if (status.roaming == true) "roaming" else null).joinToString(" · "), colors.accent, c)
        c.a0(-1390211001)
        for (row in status.rrcStates.orEmpty()) detail(row as DetailRow, null, c)
        c.p(false)

        c.a0(-1390211002)
        if (servingShown) {
            for (cell in status.cells.orEmpty()) servingCard(cell as ServingCell, c)
        }
        c.p(false)

        c.a0(-1390211003)
        val groups = if (endcSeparate || status.endc == null) status.groups.orEmpty().map { it as CellRecordGroup }
            else listOf(status.endc)
        for (group in groups) {
            val rows = group.rows.orEmpty().map { it as CellRecord }
            if (rows.isEmpty()) continue
            ScreenKit.gap(c, 8f)
            ScreenKit.text(CellInfoUtils.localizeLabel(group.title, composer), null, 0L, 0L, FontWeight.SemiBold, c)
            table(rows, c)
            if (group.note != null) line(group.note, colors.muted, c)
        }
        c.p(false)

        c.a0(-1390211004)
        if (throughputShown && snapshots.isNotEmpty()) {
            throughputChart(c)
            CellInfoParsingKt.renderTimeline(snapshots, status.timestamp - 122_500L, composer as UiComposer, 0)
        }
        c.p(false)

        c.a0(-1390211005)
        val neighbours = status.neighbors.orEmpty()
        if (neighbours.isNotEmpty()) {
            ScreenKit.gap(c, 8f)
            ScreenKit.text("Neighbours", null, 0L, 0L, FontWeight.SemiBold, c)
        }
        for (cell in neighbours) line(neighbourLine(cell as NeighborCell), 0L, c)
        c.p(false)

        c.a0(-1390211006)
        val lockable = status.lockable.orEmpty()
        if (lockable.isNotEmpty()) {
            ScreenKit.gap(c, 8f)
            ScreenKit.text("Cells to lock to", null, 0L, 0L, FontWeight.SemiBold, c)
        }
        for (cell in lockable) {
            ScreenKit.row(c, ScreenKit.fillWidth())
            ScreenKit.text(NetworkPanel.cellLine(cell), ScreenKit.weight(1f), colors.text, 0L, null, c)
            ScreenKit.button("Lock", { callback.invoke(Pair(status.sim, cell)) }, (cell as CellSnapshot).target != null, null, c)
            ScreenKit.end(c)
        }
        c.p(false)
        ScreenKit.end(c)
        return UnitValue.INSTANCE
    }

    /**
     * The last 120 s of [snapshots] as lines, downlink in the accent colour and (with
     * [uplinkShown]) uplink muted, on a scale of five steps that holds the highest line.
     */
    private fun throughputChart(c: ComposerBase) {
        val samples = snapshots.map { it as ThroughputSample }
        val top = samples.maxOf { if (uplinkShown) maxOf(it.downlink, it.uplink) else it.downlink }
        val step = maxOf(1, Math.ceil(top / 5).toInt())
        val start = status.timestamp - 120_000L
        val chart = Modifiers.drawBehind(Modifiers.height(ScreenKit.fillWidth(), 96f), object : Function1<Any?, Any?> {
            override fun invoke(a: Any?): Any? {
                val scope = a as LayerDrawScope
                val size = scope.size
                val stroke = StrokeStyle(2 * scope.density, 4f, 1, 1)
                fun line(color: Long, uplink: Boolean) = scope.drawBitmap(CellInfoParsingKt.buildTimelinePath(samples, start,
                    Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()), step, ChartPath(), object : Callback1 {
                        override fun invoke(a: Any?): Any? = (a as ThroughputSample).let { if (uplink) it.uplink else it.downlink }
                    }), color, 1f, stroke)
                line(colors.accent, false)
                if (uplinkShown) line(colors.muted, true)
                return UnitValue.INSTANCE
            }
        })
        LayoutPrimitives.placeholder(c, chart)
    }

    /** A serving cell: its title, its rows (the NR cell identity split by [gnbBits]) and a signal meter per metric. */
    private fun servingCard(cell: ServingCell, c: ComposerBase) {
        c.a0(-1390211007)
        ScreenKit.gap(c, 8f)
        ScreenKit.text(CellInfoUtils.localizeLabel(cell.title, c as Composer), null, 0L, 0L, FontWeight.SemiBold, c)
        for (row in cell.fields.orEmpty() + cell.extraFields.orEmpty()) detail(row as DetailRow, cell.nci, c)
        for (metric in cell.measurements.orEmpty()) {
            SignalComposables.renderSignalMeter(metric as Metric, ScreenKit.fillWidth(), 64f, 92f, 10f, composer(c), 0, 0)
        }
        c.p(false)
    }

    /** The carrier table of [rows]: one column per carrier, measured against the page's width. */
    private fun table(rows: List<CellRecord>, c: ComposerBase) {
        val entries = rows.map { entryOf(it, status.antennas.orEmpty()) }
        val nr = rows.any { it.nrCarrier != null || it.band?.startsWith("n") == true }
        val diag = rows.any { it.nrCarrier != null || it.lteEntry != null }
        val metrics = ((c as Composer).consume(CompositionLocals.view) as android.view.View).resources.displayMetrics
        val width = metrics.widthPixels - (32 * metrics.density).toInt()
        CellInfoPanel(entries, false, false, uplinkShown, nr, diag)
            .invoke(ConstraintsBoxScope(Constraints.of(0, width, 0, Constraints.INFINITY), metrics.density), c, 0)
    }

    /** A detail row as "label: value"; [nci] re-splits the NR cell identity by [gnbBits]. */
    private fun detail(row: DetailRow, nci: Long?, c: ComposerBase) {
        val value = if (row.label == "gNB / Cell" && nci != null) CellFormat.formatGnbCell(gnbBits, nci) else row.value
        val label = CellInfoUtils.localizeLabel(row.label, c as Composer)
        line(label + ": " + (value?.let { CellInfoUtils.localizeLabel(it, c) } ?: "\u2013"), 0L, c)
    }

    /** A copyable line; its long-press handler is kept across polls and copies the line as it reads at the release. */
    private fun line(text: String, color: Long, c: ComposerBase) {
        val composer = c as Composer
        c.a0(-1390211008)
        val current = composer.rememberSlot { arrayOf(text) }
        current[0] = text
        ScreenKit.text(text, composer.rememberSlot { Selectables.copyable(ScreenKit.fillWidth()) { current[0] } }, color, 0L, null, c)
        c.p(false)
    }

    companion object {
        private fun composer(c: ComposerBase): Composer = c as Composer

        private fun fmt(value: Double?): String? = value?.let { SignalComposables.formatValue(it) }

        /** A column of the carrier table from a group row, its DIAG carrier and its receive chains. */
        @JvmStatic
        fun entryOf(row: CellRecord, antennas: List<*>): CellEntry {
            val nr = row.nrCarrier
            val chains = antennas.map { it as CarrierInfo }
                .firstOrNull { it.pci == row.pci && it.arfcn == row.arfcn }
            val txRx = if (nr != null) listOfNotNull(fmt(nr.ulPower), nr.rxAntennas?.toString()).joinToString(" / ")
                else chains?.let { listOfNotNull(fmt(it.tx), it.chains?.size?.toString()).joinToString(" / ") }
            return CellEntry(
                row.label, (nr?.ri ?: row.lteEntry?.maxLayers)?.toString(), nr?.modulation, nr?.let { fmt(it.mbps) },
                fmt(nr?.ulMbps), row.band, CellFormat.formatBandwidth(nr, row.bandwidth), row.arfcn, row.pci?.toString(),
                txRx?.ifEmpty { null }, nr?.ulTxMode, nr?.rbs, nr?.mcs, nr?.bler?.let { it * 100 }, row.rsrp ?: nr?.rsrp,
                row.rsrq ?: nr?.rsrq, row.sinr ?: nr?.sinr, row.state?.let { listOf(Pair("State", it)) },
            )
        }

        @JvmStatic
        fun neighbourLine(cell: NeighborCell): String = listOfNotNull(cell.band?.label, "${cell.channelLabel} ${cell.channel}",
            "${cell.idLabel} ${cell.id}", *cell.metrics.orEmpty().map { m -> (m as Metric).let { "${it.label} ${fmt(it.value) ?: "\u2013"}" } }
                .toTypedArray()).joinToString("  ")
    }
}
