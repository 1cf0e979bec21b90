package unnamed

/**
 * The stored band filter: whether it is on (band_filter_enabled) and the two SIMs' filters. An
 * all-empty filter falls back to every band unless [allowEmpty] is set.
 */
data class SettingsState(
    @JvmField val filterActive: Boolean = false,
    @JvmField val firstFilter: BandFilter = BandFilter(),
    @JvmField val secondFilter: BandFilter = BandFilter(),
    @JvmField val allowEmpty: Boolean = false,
)
