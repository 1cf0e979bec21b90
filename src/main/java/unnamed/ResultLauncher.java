package unnamed;

public interface ResultLauncher extends t01 {
}
