package unnamed;

/** Something that has a lifecycle (a LifecycleOwner's getLifecycle()). */
public interface LifecycleHolder {
    ScopeOwner lifecycle();
}
