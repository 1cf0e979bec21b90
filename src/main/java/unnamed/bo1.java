package unnamed;

/** A restart scope: d takes the lambda that re-runs the function. */
public class bo1 {
    public Object d;
}
