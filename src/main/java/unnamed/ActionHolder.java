package unnamed;

/**
 * The main screen's transient note (the outcome of a tool such as a lock): shown under the tabs
 * until dismissed or replaced.
 */
public final class ActionHolder {
    public final MutableValue message = new MutableValue(null);

    public void show(String text) {
        message.setValue(text);
    }

    public void dismiss() {
        message.setValue(null);
    }

    public String current() {
        return (String) message.getValue();
    }
}
