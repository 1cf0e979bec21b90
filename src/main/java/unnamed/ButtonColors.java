/*
 * Holds four packed colour values for a button and picks the enabled or disabled one for container
 * and content; equality and hashing use all four values.
 */
package unnamed;

/** Button colours: container, content, and their disabled forms. */
public final class ButtonColors {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    public ButtonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }

    /**
     * The choice is made per call from the enabled flag, so one instance serves a button in both
     * states.
     */
    public long container(boolean enabled) {
        return enabled ? containerColor : disabledContainerColor;
    }

    public long content(boolean enabled) {
        return enabled ? contentColor : disabledContentColor;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ButtonColors)) return false;
        ButtonColors other = (ButtonColors) o;
        return other.containerColor == containerColor && other.contentColor == contentColor
                && other.disabledContainerColor == disabledContainerColor && other.disabledContentColor == disabledContentColor;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the four longs; it agrees with equals because both read the same four
        // fields.
        return java.util.Objects.hash(containerColor, contentColor, disabledContainerColor, disabledContentColor);
    }
}
