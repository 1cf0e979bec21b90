package unnamed;

public class DataClassHelpers extends CommonHelpers {
    /** The builder's text with the value and the closing character appended. */
    public static final String appendClosing(StringBuilder builder, float value, char closing) {
        return builder.append(value).append(closing).toString();
    }
}
