package unnamed

class ScanResultCollector(
    private val compositeDrawable: Boolean,
    private val type: StateHolder,
    private val settings: SettingsState,
    private val repository: BandSelection,
    private val first: MutableState<BandFilter?>,
    private val second: MutableState<BandFilter?>
) {
    suspend operator fun invoke() {
        // With compositeDrawable off, neither filter is recomputed and the type state is left
        // alone.
        if (!compositeDrawable) return
        type.u(0)
        first.value = mergeIfEmpty(
            settings = settings,
            selection = repository,
            filter = settings.firstFilter
        )
        second.value = mergeIfEmpty(
            settings = settings,
            selection = repository,
            filter = settings.secondFilter
        )
    }

    suspend fun collectIndexed(
        collector: ib1,
        holder: RefreshController,
        target: kotlin.jvm.internal.Ref.IntRef,
        value: Any?,
        notify: Boolean
    ) {
        // Each call takes the next value from the shared counter and stores it in target.e before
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
            val hasValues = !isEmpty

            // Falls back only when all five lists are empty. One empty list alone keeps the
            // filter, and allowEmpty keeps even an all-empty one.
            if (settings.allowEmpty || hasValues) {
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
