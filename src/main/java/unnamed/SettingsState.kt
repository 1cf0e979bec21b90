package unnamed

/**
 * The stored band filter: whether it is on (band_filter_enabled) and the two SIMs' filters. While
 * it is on, an all-empty filter stays empty instead of falling back to every band.
 */
data class SettingsState(
    @JvmField val filterActive: Boolean = false,
    @JvmField val firstFilter: BandFilter = BandFilter(),
    @JvmField val secondFilter: BandFilter = BandFilter(),
) : wc {
    @JvmField
    val allowEmpty: Boolean = filterActive
}
