/*
 * Marker interface: a ResultLauncher is an ActivityResultStarter with no members of its own.
 */
package unnamed;

public interface ResultLauncher extends ActivityResultStarter {
}
