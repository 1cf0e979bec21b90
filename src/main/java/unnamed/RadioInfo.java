package unnamed;

/** What the root helper reports about itself: its version and whether the app is connected. */
public final class RadioInfo {
    public final String helperVersion;
    public final boolean connected;

    public RadioInfo(String helperVersion, boolean connected) {
        this.helperVersion = helperVersion;
        this.connected = connected;
    }
}
