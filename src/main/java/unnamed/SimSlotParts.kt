package unnamed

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
        fun of(colors: vr): PaletteSpec = PaletteSpec(0L, colors.mutedText(), colors.primary())
    }
}

/** A slot page's message line (SIM off, no SIM, a poll failure). */
object PlaybackController {
    @JvmStatic
    fun messageText(text: String, composer: Composer, changed: Int) {
        val c: ff = composer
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
        val c: ff = composer
        c.a0(key)
        val colors = ScreenKit.colors(c)
        ScreenKit.text(info.label ?: info.carrier ?: "", Modifiers.padding(ScreenKit.fillWidth(), 16f, 4f, 16f, 4f),
            if (accent) colors.primary() else colors.mutedText(), 0L, null, c)
        c.p(false)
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
 * The polled cells of a slot: its title (with [showNetwork]), the serving cells (with
 * [showCarrier]), the last throughput of [snapshots], the neighbours, and the lockable cells, each
 * with a button that hands Pair(slot, cell) to [callback].
 */
class SlotContent(
    private val status: CellularStatus,
    private val info: PlaybackState,
    private val showCarrier: Boolean,
    private val showDivider: Boolean,
    private val snapshots: List<*>,
    private val showIcon: Boolean,
    private val barWidth: Int,
    private val colors: PaletteSpec,
    private val showNetwork: Boolean,
    private val pageIndex: Int,
    private val callback: SlotCallback,
) : ne0 {
    override fun g(a: Any?, b: Any?): Any? {
        val composer = a as Composer
        if (!composer.shouldExecute((b as Int) and 1, (b and 3) != 2)) {
            composer.skipToGroupEnd()
            return UnitValue.INSTANCE
        }
        val c: ff = composer
        ScreenKit.column(c, ScreenKit.fillWidth())
        if (showNetwork) {
            ScreenKit.title(listOfNotNull("SIM ${status.sim}", status.label, status.plmn?.toString(),
                if (status.roaming == true) "roaming" else null).joinToString(" · "), c)
        }
        c.a0(-1390211002)
        if (showCarrier) {
            for (cell in status.cells.orEmpty()) ScreenKit.text(NetworkPanel.cellLine(cell), colors.text, c)
        }
        c.p(false)
        if (showDivider) ScreenKit.gap(c, 8f)
        val last = snapshots.lastOrNull() as ThroughputSample?
        if (last != null) {
            c.a0(-1390211003)
            ScreenKit.text("DL %.1f Mbps  UL %.1f Mbps".format(last.downlink, last.uplink), colors.accent, c)
            c.p(false)
        } else {
            c.a0(-1390211004)
            c.p(false)
        }
        ScreenKit.text("Neighbours: " + status.neighbors.orEmpty().size, colors.muted, c)
        c.a0(-1390211005)
        for (cell in status.lockable.orEmpty()) {
            ScreenKit.row(c, ScreenKit.fillWidth())
            ScreenKit.text(NetworkPanel.cellLine(cell), ScreenKit.weight(1f), colors.text, 0L, null, c)
            ScreenKit.button("Lock", { callback.invoke(Pair(status.sim, cell)) }, true, null, c)
            ScreenKit.end(c)
        }
        c.p(false)
        ScreenKit.end(c)
        return UnitValue.INSTANCE
    }
}
