package unnamed;

/** A drawable path. */
public interface Clock {
    android.graphics.Path asAndroidPath();
}
