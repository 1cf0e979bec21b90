package unnamed;

/** The settings screen's name for TextTuple (SettingsScreenContent hands it on to q01.a). */
public interface tw0 {
}
