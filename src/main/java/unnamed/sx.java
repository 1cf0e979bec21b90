package unnamed;

public interface sx extends TaskScope {
}
