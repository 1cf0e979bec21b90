package unnamed;

/** A restart scope as the obfuscated files see it: d takes the lambda that re-runs the function. */
public class bo1 {
    public Object d;
}
