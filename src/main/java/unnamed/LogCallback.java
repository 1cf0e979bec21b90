package unnamed;

/** The log dialog's export launchers: asks for the file to export to. */
public interface LogCallback extends ActivityResultStarter {
}
