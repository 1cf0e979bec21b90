package unnamed;

public interface PairFunction extends ne0 {
}
