package unnamed;

public interface qq extends TaskScope {
}
