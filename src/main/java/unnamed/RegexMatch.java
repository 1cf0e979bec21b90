package unnamed;

import java.util.regex.Matcher;

/** A regex match over an input: the matcher {@link #a}, the input {@link #b}; {@link #g} caches its group values. */
public final class RegexMatch {
    public final Matcher a;
    public final CharSequence b;
    public Object g;

    public RegexMatch(Matcher matcher, CharSequence input, Object groups) {
        this.a = matcher;
        this.b = input;
        this.g = groups;
    }

    /** The text of group index, or "" when the group did not take part. */
    public String group(int index) {
        String value = a.group(index);
        return value != null ? value : "";
    }

    public int groupCount() {
        return a.groupCount() + 1;
    }
}
