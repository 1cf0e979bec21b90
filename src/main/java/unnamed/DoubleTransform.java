package unnamed;

/** A function of one double (colour transfer curves, easings). Also names the mutation priorities. */
public interface DoubleTransform {
    DoubleTransform Default = x -> x;
    DoubleTransform UserInput = x -> x;
    DoubleTransform PreventUserInput = x -> x;

    double transform(double x);
}
