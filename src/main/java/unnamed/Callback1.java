package unnamed;

public interface Callback1 extends je0 {
}
