package unnamed;

/** Part of the text input session protocol; implemented by the text field that starts input. */
public interface ImeActionSink {
}
