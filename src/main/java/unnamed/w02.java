package unnamed;

/** The settings screen's name for ActionHolder (SettingsScreenContent hands it on to q01.a). */
public interface w02 {
}
