package unnamed;

import java.util.Map;

/** Owner of the ViewModels of a screen: a map by key that survives configuration changes. */
public interface ViewModelStoreHolder {
    Map<String, Object> getViewModelStore();
}
