package unnamed;

/** The settings screen's name for NrHotspotConfig (SettingsScreenContent hands it on to q01.a). */
public interface c31 {
}
