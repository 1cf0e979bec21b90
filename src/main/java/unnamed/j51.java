package unnamed;

/** An observable value (MutableState) as the obfuscated files see it. */
public interface j51 extends u32 {
    void setValue(Object value);
}
