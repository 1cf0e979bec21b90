package unnamed;

public interface ScreenDensity extends v10 {
}
