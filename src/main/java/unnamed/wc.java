package unnamed;

/** The settings screen's name for SettingsState (SettingsScreenContent hands it on to q01.a). */
public interface wc {
}
