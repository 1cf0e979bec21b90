package unnamed;

import java.util.AbstractList;

/** The group values of a regex match: index 0 the whole match, then each group ("" when it took no part). */
public final class MatchGroupValues extends AbstractList<String> {
    private final RegexMatch match;

    public MatchGroupValues(RegexMatch match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        return match.group(index);
    }

    @Override
    public int size() {
        return match.groupCount();
    }
}
