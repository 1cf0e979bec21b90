package unnamed;

public interface Action2 extends ne0, UnitScope {
}
