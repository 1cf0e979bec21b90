package unnamed;

import java.util.function.DoubleUnaryOperator;

/** Adapts a TransferCurve to the platform's DoubleUnaryOperator; kind 0 is the OETF, 1 the EOTF. */
public final class CurveOperator implements DoubleUnaryOperator {
    public final int kind;
    public final TransferCurve curve;

    public CurveOperator(int kind, TransferCurve curve) {
        this.kind = kind;
        this.curve = curve;
    }

    @Override
    public double applyAsDouble(double operand) {
        return curve.transform(operand);
    }
}
