package unnamed;

public interface vx extends StartMode {
}
