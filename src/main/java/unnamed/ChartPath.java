package unnamed;

/** The path a chart line is built in (androidPath is the platform path). */
public final class ChartPath extends PlatformPath {
    public final android.graphics.Path androidPath;

    public ChartPath() {
        super();
        this.androidPath = a;
    }
}
