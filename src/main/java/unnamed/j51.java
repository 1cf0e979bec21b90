package unnamed;

/** An observable, writable value (a second name for MutableState). */
public interface j51 extends u32 {
    void setValue(Object value);
}
