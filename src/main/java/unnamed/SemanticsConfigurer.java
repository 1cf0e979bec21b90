/*
 * Configures a semantics receiver as a toggle: it sets role 2, sets the toggle state to On or Off
 * from checked, and sets the disabled property only when mergeDescendants is false.
 */
package unnamed;

public final class SemanticsConfigurer implements Action {
    public final boolean checked;
    public final boolean mergeDescendants;

    public SemanticsConfigurer(boolean checked, boolean mergeDescendants) {
        this.checked = checked;
        this.mergeDescendants = mergeDescendants;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsReceiver semanticsPropertyReceiver = (SemanticsReceiver) obj;
        // This call only serves to throw when the receiver is null.
        semanticsPropertyReceiver.getClass();

        SemanticsKt.setRole(semanticsPropertyReceiver, 2);
        SemanticsKt.setToggleState(semanticsPropertyReceiver, this.checked ? ToggleState.On : ToggleState.Off);

        Unit unit = Unit.INSTANCE;
        if (!this.mergeDescendants) {
            semanticsPropertyReceiver.set(SemanticsProperties.disabled, unit);
        }
        return unit;
    }
}
