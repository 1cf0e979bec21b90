package unnamed;

/** A restart scope (same object as bo1 and RestartScope). */
public class RestartHandle extends RestartScopeBase {
}
