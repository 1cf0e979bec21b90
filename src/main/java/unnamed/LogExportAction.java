package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A log row's Export (kind 0) or GeoJSON export (kind 1): remembers the entry as the export's
 * target and asks for the file to write, suggesting the log's name (with .geojson for kind 1).
 */
public final class LogExportAction implements Function0<Object> {
    public final LogFileInfo entry;
    public final ActivityResultStarter launcher;
    public final MutableState target;
    public final int kind;

    public LogExportAction(LogFileInfo entry, ActivityResultStarter launcher, MutableState target, int kind) {
        this.entry = entry;
        this.launcher = launcher;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        target.setValue(entry);
        String name = entry.name;
        launcher.launch(kind == 1 ? name.replaceFirst("\\.ndjson$", "") + ".geojson" : name);
        return UnitValue.INSTANCE;
    }
}
