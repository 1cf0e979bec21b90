package unnamed;

/** The settings screen's name for DisplayScale (SettingsScreenContent hands it on to q01.a). */
public interface j30 {
}
