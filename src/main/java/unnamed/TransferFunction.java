package unnamed;

/** ICC parametric curve: y = x >= d ? (a*x + b)^g + e : c*x + f. a_2 holds a. */
public final class TransferFunction {
    public final double a_2;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;
    public final double g;

    public TransferFunction(double a, double b, double c, double d, double e, double f, double g) {
        this.a_2 = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
