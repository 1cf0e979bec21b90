package unnamed;

public interface Action extends je0, UnitScope {
}
