package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ScanResultCollector(
    private val refreshFilters: Boolean,
    private val pager: StateHolder,
    private val settings: SettingsState,
    private val selection: BandSelection,
    private val first: MutableState<BandFilter?>,
    private val second: MutableState<BandFilter?>
) {
    suspend operator fun invoke() {
        // With refreshFilters off, neither filter is recomputed and the pager is left alone.
        if (!refreshFilters) return
        pager.u(0)
        first.value = mergeIfEmpty(
            settings = settings,
            selection = selection,
            filter = settings.firstFilter
        )
        second.value = mergeIfEmpty(
            settings = settings,
            selection = selection,
            filter = settings.secondFilter
        )
    }

    suspend fun collectIndexed(
        collector: FlowCollector<Any?>,
        holder: RefreshController,
        target: kotlin.jvm.internal.Ref.IntRef,
        value: Any?,
        notify: Boolean
    ) {
        // Each call takes the next value from the shared counter and stores it in target.element before
        // the value reaches the collector.
        val index = holder.a().b.f.incrementAndGet()
        target.element = index
        collector.b(value)
        if (notify) {
            // A null value is sent with hash 0.
            holder.k.b(IndexedPayload(value?.hashCode() ?: 0, target.element, value))
        }
    }

    companion object {
        /**
         * Returns a copy of [filter], or the stored [selection] when every list of
         * [filter] is empty and [SettingsState.allowEmpty] is off.
         */
        fun mergeIfEmpty(settings: SettingsState, selection: BandSelection, filter: BandFilter): BandFilter {
            val isEmpty = filter.gw.isEmpty() && filter.lte.isEmpty() && filter.tds.isEmpty() &&
                filter.nsa.isEmpty() && filter.sa.isEmpty()

            // Falls back only when all five lists are empty. One empty list alone keeps the
            // filter, and allowEmpty keeps even an all-empty one.
            if (settings.allowEmpty || !isEmpty) {
                return BandFilter(
                    filter.gw,
                    filter.lte,
                    filter.tds,
                    filter.nsa,
                    filter.sa
                )
            } else {
                // The selection has a single nr list, so it fills both the nsa and sa slots.
                return BandFilter(
                    selection.gw,
                    selection.lte,
                    selection.tds,
                    selection.nr,
                    selection.nr
                )
            }
        }
    }
}
