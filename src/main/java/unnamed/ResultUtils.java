package unnamed;

public class ResultUtils extends af0 {
}
