/*
 * Wraps another InsetsProvider and passes each side's inset through only when that side's bit is
 * set in sides, returning 0 otherwise. Top and bottom check the fixed bits 16 and 32. Left and
 * right choose their bit by layout direction: right checks 4 under Ltr and 1 otherwise, and left
 * checks 8 under Ltr and 2 otherwise. Equality and hashing combine the wrapped provider with the
 * mask, and toString names each side whose bits are set.
 */
package unnamed;

public final class SidedWindowInsets implements InsetsProvider {

    public final InsetsProvider insets;
    public final int sides;

    public SidedWindowInsets(InsetsProvider insets, int sides) {
        this.insets = insets;
        this.sides = sides;
    }

    @Override
    public final int getBottom(ScreenDensity density) {
        if ((32 & this.sides) != 0) {
            return this.insets.getBottom(density);
        }
        return 0;
    }

    @Override
    public final int getTop(ScreenDensity density) {
        if ((16 & this.sides) != 0) {
            return this.insets.getTop(density);
        }
        return 0;
    }

    @Override
    public final int getRight(ScreenDensity density, LayoutDirection layoutDirection) {
        int i;
        // With sides 4, right passes the wrapped value under Ltr and returns 0 under Rtl.
        if (layoutDirection == LayoutDirection.Ltr) {
            i = 4;
        } else {
            i = 1;
        }
        if ((this.sides & i) != 0) {
            return this.insets.getRight(density, layoutDirection);
        }
        return 0;
    }

    @Override
    public final int getLeft(ScreenDensity density, LayoutDirection layoutDirection) {
        boolean isLtr = layoutDirection == LayoutDirection.Ltr;

        // With sides 2, left passes the wrapped value under Rtl and returns 0 under Ltr.
        int i = 2;
        if (isLtr) {
            i = 8;
        }
        if ((this.sides & i) != 0) {
            return this.insets.getLeft(density, layoutDirection);
        }
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SidedWindowInsets) {
            SidedWindowInsets otherInsets = (SidedWindowInsets) other;
            // Both the wrapped providers (compared with areEqual) and the masks must match.
            return ScopeActiveKt.areEqual(this.insets, otherInsets.insets) && this.sides == otherInsets.sides;
        }
        return false;
    }

    public final int hashCode() {
        // With sides 48 and an insets hash of 7, the result is 48 + 7 * 31 = 265.
        return Integer.hashCode(this.sides) + (this.insets.hashCode() * 31);
    }

    public final String toString() {
        // Output has the form "(" + insets + " only WindowInsetsSides(" + names + "))".
        StringBuilder builder = new StringBuilder("(");
        builder.append(this.insets);
        builder.append(" only ");
        StringBuilder sides = new StringBuilder("WindowInsetsSides(");
        StringBuilder name = new StringBuilder();

        int i = this.sides;
        int start = SampleMatcherKt.START;
        // Testing (i & c) == c means a multi-bit constant names its side only when all of its bits
        // are set. Names are appended in the fixed order Start, Left, Top, End, Right, Bottom.
        if ((i & start) == start) {
            SampleMatcherKt.appendSide(name, "Start");
        }

        int left = SampleMatcherKt.LEFT;
        if ((i & left) == left) {
            SampleMatcherKt.appendSide(name, "Left");
        }
        if ((i & 16) == 16) {
            SampleMatcherKt.appendSide(name, "Top");
        }

        int end = SampleMatcherKt.END;
        if ((i & end) == end) {
            SampleMatcherKt.appendSide(name, "End");
        }

        int right = SampleMatcherKt.RIGHT;
        if ((i & right) == right) {
            SampleMatcherKt.appendSide(name, "Right");
        }

        if ((i & 32) == 32) {
            SampleMatcherKt.appendSide(name, "Bottom");
        }

        sides.append(name.toString());
        sides.append(')');
        builder.append(sides.toString());
        builder.append(')');
        return builder.toString();
    }
}
