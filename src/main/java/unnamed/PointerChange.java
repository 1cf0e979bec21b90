package unnamed;

/**
 * One pointer in one event, with its position in the receiving node's coordinates (packed floats).
 * Consumption is shared by every node that sees the same change.
 */
public final class PointerChange {
    public static final int TYPE_TOUCH = 1;
    public static final int TYPE_MOUSE = 2;

    public final long id;
    public final long uptime;
    public final long position;
    public final boolean pressed;
    public final long previousUptime;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    final boolean[] consumed;

    public PointerChange(long id, long uptime, long position, boolean pressed, long previousUptime, long previousPosition, boolean previousPressed, int type, boolean[] consumed) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.pressed = pressed;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.consumed = consumed;
    }

    public void consume() {
        consumed[0] = true;
    }

    public boolean isConsumed() {
        return consumed[0];
    }

    public boolean changedToDown() {
        return pressed && !previousPressed;
    }

    public boolean changedToUp() {
        return !pressed && previousPressed;
    }

    /** Movement since the previous event (packed floats). */
    public long positionChange() {
        return Units.packFloats(Units.first(position) - Units.first(previousPosition), Units.second(position) - Units.second(previousPosition));
    }

    /** The same change seen from a node whose origin is at (dx, dy) of this one's coordinates. */
    PointerChange offset(float dx, float dy) {
        return new PointerChange(id, uptime, Units.packFloats(Units.first(position) - dx, Units.second(position) - dy), pressed, previousUptime,
                Units.packFloats(Units.first(previousPosition) - dx, Units.second(previousPosition) - dy), previousPressed, type, consumed);
    }
}
