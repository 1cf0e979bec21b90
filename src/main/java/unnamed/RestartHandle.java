package unnamed;

/** A restart scope (same object as RestartScopeBase and RestartScope). */
public class RestartHandle extends RestartScopeBase {
}
