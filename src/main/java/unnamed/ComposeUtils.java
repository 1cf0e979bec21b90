package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Runtime helpers under their readable names (states, composable lambdas, flags, scopes); small unit and list helpers. */
public final class ComposeUtils {
    private static final int LOW_BITS = 0x12492492, HIGH_BITS = 0x24924924;

    /**
     * The changed flags a restart or forwarding lambda passes on: each parameter's "different"
     * bits become "same", static stays static, the other bits pass.
     */
    public static int updateChangedFlags(int flags) {
        int low = flags & LOW_BITS;
        int high = flags & HIGH_BITS;
        return (flags & ~(LOW_BITS | HIGH_BITS)) | (low | (high >> 1)) | ((low << 1) & high);
    }

    public static int adjustFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int intKey(int flags) {
        return updateChangedFlags(flags);
    }

    public static ComposableBlock rememberComposableLambda(int key, Object block, ComposerBase composer) {
        return RuntimeHelpers.d0(key, block, composer);
    }

    public static CompositionCoroutineScope createCoroutineScope(ComposerBase composer) {
        return Effects.scope((Composer) composer);
    }

    public static MutableValue stateOf(Object value) {
        return new MutableValue(value);
    }

    public static MutableValue createState(Object value) {
        return new MutableValue(value);
    }

    public static MutableValue mutableStateOf(Object value) {
        return new MutableValue(value);
    }

    /** rememberUpdatedState: one remembered state, set to value on every pass. */
    public static MutableValue rememberUpdated(Object value, ComposerBase composer) {
        Composer c = (Composer) composer;
        Object remembered = c.P();
        if (remembered == EmptySlotValue.EMPTY) {
            remembered = new MutableValue(value);
            c.j0(remembered);
        }
        MutableValue state = (MutableValue) remembered;
        state.setValue(value);
        return state;
    }

    public static UiModifier materializeModifier(Object composer, UiModifier modifier) {
        return LayoutHelpers.materializeModifier(composer, modifier);
    }

    public static UiModifier background(UiModifier modifier, long color, Shape shape) {
        return Modifiers.background(modifier, color, shape);
    }

    public static UiModifier withLayer(UiModifier modifier, Object block) {
        return Modifiers.graphicsLayer(modifier, block);
    }

    /**
     * clickable(enabled, onClickLabel, role, onClick); set bits of mask take the defaults (enabled, no
     * role). A one-argument onClick (an Action) is called with Unit.
     */
    public static UiModifier clickable(UiModifier modifier, boolean enabled, String label, SemanticRole role, Object unused,
            Object onClick, int mask) {
        Object click = onClick instanceof kotlin.jvm.functions.Function0 ? onClick
                : (kotlin.jvm.functions.Function0<Object>) () -> ((kotlin.jvm.functions.Function1) onClick).invoke(UnitValue.INSTANCE);
        return Clickables.clickable(modifier, (mask & 1) != 0 || enabled, (mask & 4) != 0 ? null : role, click);
    }

    /** A text size in sp (a packed TextUnit). */
    public static long sp(int value) {
        return TextUnits.sp(value);
    }

    /** A TextUnit of the given unit type and value. */
    public static long lineHeight(long type, float value) {
        return TextUnits.pack(type, value);
    }

    /** Whether a 4x4 matrix (column-major floats) is the identity. */
    public static boolean isIdentity(float[] m) {
        for (int i = 0; i < 16; i++) {
            if (m[i] != ((i % 5 == 0) ? 1.0f : 0.0f)) return false;
        }
        return true;
    }

    public static DpValue maxOf(DpValue a, DpValue b, DpValue c) {
        DpValue max = a.compareTo(b) >= 0 ? a : b;
        return max.compareTo(c) >= 0 ? max : c;
    }

    public static <T> List<T> listOfOne(T item) {
        return Collections.singletonList(item);
    }

    public static ArrayList newListBuilder() {
        return new ArrayList();
    }

    /** The built list, typed as its reader expects. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> buildList(List<?> builder) {
        return (List<T>) builder;
    }

    public static <T> List<T> listOfAll(T[] items) {
        return items.length > 0 ? Arrays.asList(items) : Collections.emptyList();
    }

    /** Whether a selection handle (start or end) lies in the visible area: its root position is not negative. */
    public static boolean isHandleInBounds(TextSelectionController controller, boolean isStart) {
        long position = isStart ? controller.startHandle : controller.endHandle;
        return Float.intBitsToFloat((int) (position >>> 32)) >= 0f && Float.intBitsToFloat((int) position) >= 0f;
    }

    /** rememberDraggableState(onDelta): a drag state whose deltas go to onDelta. */
    public static DraggableState rememberKeyHandler(Object onDelta, ComposerBase composer, int changed) {
        Composer c = (Composer) composer;
        Object state = c.rememberedValue();
        if (state == ComposerSentinels.EMPTY || ((DraggableState) state).onDelta != onDelta) {
            state = new DraggableState(onDelta);
            c.updateRememberedValue(state);
        }
        return (DraggableState) state;
    }
}
