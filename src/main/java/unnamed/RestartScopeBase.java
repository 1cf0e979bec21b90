package unnamed;

/** A restart scope: d takes the lambda that re-runs the function. */
public class RestartScopeBase {
    public Object d;
}
