package unnamed;

/** Band labels such as "B3", "n78" or "raw 12". */
public abstract class LabelFormat {
    public static String withPrefix(String prefix, int number) {
        return prefix + number;
    }
}
