package unnamed;

import android.content.Context;

/** The display density of a context. */
public interface DensitySource {
    float getDensity(Context context);
}
