/*
 * A Timeline with nothing added; construction just passes keepMillis up.
 */
package unnamed;

public final class TimelineData extends Timeline {
    public TimelineData(long keepMillis) {
        super(keepMillis);
    }
}
