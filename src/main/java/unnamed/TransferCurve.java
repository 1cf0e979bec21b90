package unnamed;

/** Opto-electronic or electro-optical transfer curve of a colour space. */
public interface TransferCurve extends DoubleTransform {
}
