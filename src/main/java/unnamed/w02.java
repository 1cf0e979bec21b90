package unnamed;

/** The settings screen's name for ActionHolder (SettingsScreenContent hands it on to MainScreenBridge.a). */
public interface w02 {
}
