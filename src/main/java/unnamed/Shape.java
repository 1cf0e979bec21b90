package unnamed;

public interface Shape extends a30 {
}
