package unnamed;

public interface Block2 extends ne0 {
}
