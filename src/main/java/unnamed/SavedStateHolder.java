package unnamed;

import android.os.Bundle;

/** Owner of saved instance state: the restored bundle and providers whose bundles are saved by key. */
public interface SavedStateHolder {
    Bundle consumeRestoredState(String key);

    void registerSavedStateProvider(String key, kotlin.jvm.functions.Function0<Object> provider);
}
