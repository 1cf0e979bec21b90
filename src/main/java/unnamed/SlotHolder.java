package unnamed;

/** Something that holds composition slots (a slot table). */
public interface SlotHolder {
}
