package unnamed;

/** The settings screen's name for SimSlotInfo (SettingsScreenContent hands it on to q01.a). */
public interface in {
}
