package unnamed;

public interface ScreenDensity extends ViewConfiguration2 {
}
