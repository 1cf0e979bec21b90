package unnamed;

/** The settings screen's name for SimInfoMonitor (SettingsScreenContent hands it on to q01.a). */
public interface m71 {
}
